/*
 * Client-side proxy for the PrideTia IReposRelationshipRole CORBA interface, built on the
 * VisiBroker ObjectImpl base so that each call goes through the ORB delegate held by that base.
 * Every operation runs the same retry loop. When the target is remote, it opens a two-way request
 * named after the operation, marshals the arguments with the matching Helper, invokes, unmarshals
 * any result and maps user exceptions by repository id. When the target is colocated, it asks the
 * ORB for the servant, with _opsClass as the expected type, and calls it directly. A
 * RemarshalException or a null servant sends control back to the top of the loop, so a call ends
 * only by returning or throwing.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

/**
 * Each interface method is forwarded under the same operation name. The set, add, update and
 * remove operations declare ICxServerError. The get operations and isNewObject declare no user
 * exception, so any user exception they receive reaches the caller as org.omg.CORBA.UNKNOWN.
 */
public class _IReposRelationshipRoleStub extends ObjectImpl implements PrideTia.IReposRelationshipRole {

	/**
	 * Holds exactly one repository id, the list that ObjectImpl reports through _ids and that type
	 * checks such as _is_a compare against.
	 */
	private static final String[]	repositoryIds = {
		"IDL:PrideTia/IReposRelationshipRole:1.0"
	};

	/**
	 * Returns the shared static array itself, not a copy, so every instance of the stub reports
	 * the same single id.
	 */
	public String[] _ids()
	{
		return (String[])repositoryIds;
	}

	/**
	 * Sends one RelationshipRoleInstanceAttributes struct and waits for the reply; nothing is
	 * returned, but a server-side ICxServerError reaches the caller typed.
	 */
	public void IsetInstanceAttributes(PrideTia.RelationshipRoleInstanceAttributes entityInstanceAttributes) throws ICxServerError {
		// The loop exists only for retries: each pass either returns, throws, or falls through
		// after a RemarshalException or a null servant, and the next pass re-tests _is_local, so
		// it may take the other branch.
		while (true) {
			// _is_local asks the delegate whether the servant lives in this ORB; false selects the
			// marshalled path below.
			if (!this._is_local())
			{
				// Both streams are declared outside the try so the finally block can see them; _in
				// stays null if anything fails before _invoke returns.
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					// The true flag makes this a two-way request, so even a void operation blocks
					// for the server's reply and can receive its exceptions.
					_out = this._request("IsetInstanceAttributes", true);
					// Arguments must be fully written, in IDL parameter order, before _invoke;
					// this operation has a single struct written by its Helper.
					PrideTia.RelationshipRoleInstanceAttributesHelper.write(_out, entityInstanceAttributes);
					// _invoke sends the request and waits; a user exception comes back as
					// ApplicationException and a location forward as RemarshalException rather
					// than as a normal return.
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					// The repository id of the raised exception picks the mapping: the
					// ICxServerError id is unmarshalled from the exception stream and rethrown
					// typed, and any other id X becomes UNKNOWN with the message "Unexpected User
					// Exception: X".
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					// Runs on return, throw and retry alike, so the reply stream goes back to the
					// ORB before the method exits or the loop starts again.
					this._releaseReply(_in);
				}
			}
			else
			{
				// For a colocated target the ORB hands back the servant wrapped in a
				// ServantObject; a null result means a direct call cannot be made on this pass.
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IsetInstanceAttributes", _opsClass);
				if (_so == null)
				{
					// Retrying re-enters the loop, where _is_local is asked again, so a target
					// that stopped being local falls back to the remote path.
					continue;
				}

				// The cast matches the type passed to _servant_preinvoke through _opsClass.
				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					// The caller's object goes straight to the servant without marshalling, and an
					// ICxServerError thrown by the servant propagates unchanged.
					_self.IsetInstanceAttributes(entityInstanceAttributes);
					return;
				}
				finally
				{
					// Every preinvoke that returned a servant is paired with this postinvoke, even
					// when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IsetInstanceAttributes

	/**
	 * Fetches the role's instance attributes; with no declared user exception, any
	 * ApplicationException from the server is reported as UNKNOWN.
	 */
	public PrideTia.RelationshipRoleInstanceAttributes IgetInstanceAttributes() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetInstanceAttributes", true);
					_in = this._invoke(_out);
					// The reply body is read with the same Helper that IsetInstanceAttributes
					// writes with, so both directions share one wire layout.
					RelationshipRoleInstanceAttributes _result = PrideTia.RelationshipRoleInstanceAttributesHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// No id is matched here because the operation declares none, so every user
					// exception maps to UNKNOWN carrying its id.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetInstanceAttributes", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					// In the colocated case the result object comes straight from the servant,
					// with no unmarshalling step.
					return _self.IgetInstanceAttributes();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetInstanceAttributes

	/**
	 * Sets the role's name; the only argument is a single IDL string.
	 */
	public void IsetName(String name) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IsetName", true);
					// write_string is the whole marshalling step; nothing else goes into the
					// request body.
					_out.write_string(name);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// For example, a server raising ICxServerError yields that typed exception
					// here, while an exception of any other id arrives as UNKNOWN.
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IsetName", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					// The direct call passes the same String reference the caller gave, and any
					// ICxServerError propagates as thrown.
					_self.IsetName(name);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IsetName

	/**
	 * Reads the role's name back; the reply body is a single string and there are no arguments to
	 * write.
	 */
	public String IgetName() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetName", true);
					_in = this._invoke(_out);
					// read_string must be the first read from _in because the name is the only
					// value in the reply.
					String _result = _in.read_string();
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// IgetName declares no user exceptions, so any server-side one is turned into
					// UNKNOWN with its id.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetName", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetName();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetName

	/**
	 * Sends the role's RoleType value using RoleTypeHelper, the same Helper that IgetType reads
	 * with.
	 */
	public void IsetType(PrideTia.RoleType type) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IsetType", true);
					// The type value is written before _invoke; writing after the request has been
					// sent would not reach the server.
					PrideTia.RoleTypeHelper.write(_out, type);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// Only ICxServerError is recognised; the Helper reads its fields from the
					// exception's own input stream, not from _in.
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IsetType", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IsetType(type);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IsetType

	/**
	 * Returns the role's RoleType; the request body is empty and the reply holds one RoleType read
	 * by its Helper.
	 */
	public PrideTia.RoleType IgetType() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetType", true);
					_in = this._invoke(_out);
					RoleType _result = PrideTia.RoleTypeHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// Any user exception becomes UNKNOWN, because no exception is declared for
					// this getter.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetType", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetType();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetType

	/**
	 * Sends a RelationshipRoleStorageSpecification describing the role's storage, marshalled by
	 * its Helper in one request.
	 */
	public void IsetStorage(PrideTia.RelationshipRoleStorageSpecification storage) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IsetStorage", true);
					PrideTia.RelationshipRoleStorageSpecificationHelper.write(_out, storage);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// ICxServerError is rethrown typed, and any other user exception id becomes
					// UNKNOWN.
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IsetStorage", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IsetStorage(storage);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IsetStorage

	/**
	 * Reads the storage specification back with the same Helper used by IsetStorage.
	 */
	public PrideTia.RelationshipRoleStorageSpecification IgetStorage() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetStorage", true);
					_in = this._invoke(_out);
					RelationshipRoleStorageSpecification _result = PrideTia.RelationshipRoleStorageSpecificationHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// Same mapping as the other getters: no declared user exceptions, so all of
					// them arrive as UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetStorage", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetStorage();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetStorage

	/**
	 * Sends a StoredProcedureSpecification for the role; the struct is written whole by its Helper
	 * before the call.
	 */
	public void IsetSproc(PrideTia.StoredProcedureSpecification storedProcedure) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IsetSproc", true);
					PrideTia.StoredProcedureSpecificationHelper.write(_out, storedProcedure);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// The same two-way error mapping as the other setters applies: ICxServerError
					// is typed and the rest become UNKNOWN.
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IsetSproc", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IsetSproc(storedProcedure);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IsetSproc

	/**
	 * Fetches the stored procedure specification; the reply body is one struct read by
	 * StoredProcedureSpecificationHelper.
	 */
	public PrideTia.StoredProcedureSpecification IgetSproc() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetSproc", true);
					_in = this._invoke(_out);
					StoredProcedureSpecification _result = PrideTia.StoredProcedureSpecificationHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetSproc", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetSproc();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetSproc

	/**
	 * Adds a single RoleBOAttr in one round trip; IaddBOAttrs sends many in one request instead.
	 */
	public void IaddBOAttr(PrideTia.RoleBOAttr attr) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IaddBOAttr", true);
					// The attribute struct is written with RoleBOAttrHelper, the per-element
					// Helper that IupdateBOAttr and IgetRoleBOAttr also use.
					PrideTia.RoleBOAttrHelper.write(_out, attr);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IaddBOAttr", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IaddBOAttr(attr);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IaddBOAttr

	/**
	 * Adds a whole array of RoleBOAttr in one request, so N attributes cost one round trip rather
	 * than N calls to IaddBOAttr.
	 */
	public void IaddBOAttrs(PrideTia.RoleBOAttr[] setOfBOAttrs) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IaddBOAttrs", true);
					// The array goes through RoleBOAttrArrayHelper as a single value; the stub
					// does no per-element loop of its own.
					PrideTia.RoleBOAttrArrayHelper.write(_out, setOfBOAttrs);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IaddBOAttrs", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IaddBOAttrs(setOfBOAttrs);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IaddBOAttrs

	/**
	 * Sends one changed RoleBOAttr, marshalled exactly like IaddBOAttr but under the operation
	 * name IupdateBOAttr, which is how the server tells them apart.
	 */
	public void IupdateBOAttr(PrideTia.RoleBOAttr attr) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IupdateBOAttr", true);
					PrideTia.RoleBOAttrHelper.write(_out, attr);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IupdateBOAttr", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IupdateBOAttr(attr);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IupdateBOAttr

	/**
	 * The bulk form of IupdateBOAttr: one request carrying the whole array through
	 * RoleBOAttrArrayHelper.
	 */
	public void IupdateBOAttrs(PrideTia.RoleBOAttr[] setOfBOAttrs) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IupdateBOAttrs", true);
					PrideTia.RoleBOAttrArrayHelper.write(_out, setOfBOAttrs);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IupdateBOAttrs", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IupdateBOAttrs(setOfBOAttrs);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IupdateBOAttrs

	/**
	 * Removes an attribute identified only by its name, so the request carries one string instead
	 * of a RoleBOAttr struct.
	 */
	public void IremoveBOAttr(String attrName) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IremoveBOAttr", true);
					// The name is the only argument and is written as a plain IDL string.
					_out.write_string(attrName);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IremoveBOAttr", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IremoveBOAttr(attrName);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IremoveBOAttr

	/**
	 * Removes several attributes by name in one request; the names travel as one value through
	 * StringArrayHelper.
	 */
	public void IremoveBOAttrs(String[] setOfBOAttrNames) throws ICxServerError {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IremoveBOAttrs", true);
					PrideTia.StringArrayHelper.write(_out, setOfBOAttrNames);
					_in = this._invoke(_out);
					return;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxServerErrorHelper.id()))
					{ throw ICxServerErrorHelper.read(_ex.getInputStream());
					}
					else
					{ throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
					}
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IremoveBOAttrs", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					_self.IremoveBOAttrs(setOfBOAttrNames);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IremoveBOAttrs

	/**
	 * Looks up one RoleBOAttr by name: one string goes out and one struct comes back in the same
	 * round trip.
	 */
	public PrideTia.RoleBOAttr IgetRoleBOAttr(String name) {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetRoleBOAttr", true);
					// The name must be written before _invoke, since the server reads it from the
					// request body to select the attribute.
					_out.write_string(name);
					_in = this._invoke(_out);
					RoleBOAttr _result = PrideTia.RoleBOAttrHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					// No user exception is declared, so any exception raised by the lookup reaches
					// the caller as UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetRoleBOAttr", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetRoleBOAttr(name);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetRoleBOAttr

	/**
	 * Returns all of the role's attributes as an array decoded by RoleBOAttrArrayHelper, the same
	 * Helper the bulk add and update write with.
	 */
	public PrideTia.RoleBOAttr[] IgetRoleBOAttrs() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("IgetRoleBOAttrs", true);
					_in = this._invoke(_out);
					RoleBOAttr[] _result = PrideTia.RoleBOAttrArrayHelper.read(_in);
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("IgetRoleBOAttrs", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					return _self.IgetRoleBOAttrs();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::IgetRoleBOAttrs

	/**
	 * Asks the target whether it is a new object; the reply is one CDR boolean and the request has
	 * no arguments.
	 */
	public boolean isNewObject() {
		while (true) {
			if (!this._is_local())
			{
				org.omg.CORBA.portable.OutputStream	_out = null;
				org.omg.CORBA.portable.InputStream	_in = null;
				try
				{
					_out = this._request("isNewObject", true);
					_in = this._invoke(_out);
					// read_boolean is the only read from the reply, matching the single boolean
					// the operation returns.
					boolean _result = _in.read_boolean();
					return _result;
				}

				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_ex.getInputStream();
					String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _rem)
				{
				}
				finally
				{
					this._releaseReply(_in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so =	_servant_preinvoke("isNewObject", _opsClass);
				if (_so == null)
				{
					continue;
				}

				PrideTia.IReposRelationshipRoleOperations _self =	(PrideTia.IReposRelationshipRoleOperations)_so.servant;
				try
				{
					// In the colocated case the servant's boolean is returned as is, with
					// postinvoke still run by the finally block.
					return _self.isNewObject();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
		} // IReposRelationshipRoleOperations::isNewObject

	/**
	 * Expected servant type handed to every _servant_preinvoke call; because it is static it is
	 * set when the class loads, before any stub method can run.
	 */
	public static final Class	_opsClass = PrideTia.IReposRelationshipRoleOperations.class;
} // class _IReposRelationshipRoleStub
