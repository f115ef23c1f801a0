/*
 * Holds a monitor name and an array of PersistentMonitorValues entries as a CORBA IDL entity.
 * toString and equals use per-thread guard maps, created lazily under a lock on the instance. A
 * nested call on the same thread for this object therefore ends early instead of looping.
 */
package PrideTia;

import java.util.Hashtable;

import org.omg.CORBA.portable.IDLEntity;

public final class PersistentMonitors implements IDLEntity {

	public java.lang.String monitorName;

	public PersistentMonitorValues[] monitorValuesForTimeStamp;

	public PersistentMonitors() {}

	public PersistentMonitors(java.lang.String monitorName, PersistentMonitorValues[] monitorValuesForTimeStamp) {

		this.monitorName = monitorName;

		this.monitorValuesForTimeStamp = monitorValuesForTimeStamp;

	}

	private transient Hashtable _printMap = null;

	public String toString() {

		StringBuffer _ret = new StringBuffer("struct PrideTia.PersistentMonitors {");

		Thread _currentThread = Thread.currentThread();

		boolean justCreated = false;

		if (_printMap == null)

			synchronized (this) {

				if (_printMap == null) {

					justCreated = true;

					_printMap = new Hashtable();

				}

			}

		// A thread already printing this instance gets "...}" here, which stops a cycle through
		// the array elements.
		if (!justCreated && _printMap.get(_currentThread) != null) {

			_ret.append("...}");

			return _ret.toString();

		}

		_printMap.put(_currentThread, this);

		_ret.append("\n");

		_ret.append("java.lang.String monitorName=");

		_ret.append((monitorName != null) ? ('"' + monitorName + '"') : null);

		_ret.append(",\n");

		_ret.append("PrideTia.PersistentMonitorValues[] monitorValuesForTimeStamp=");

		_ret.append("{");

		// Elements print comma-separated inside braces, each through its own toString. An empty
		// array prints as {} and a null array prints as {null}.
		if (monitorValuesForTimeStamp != null)

			for (int i = 0; i < monitorValuesForTimeStamp.length; i++) {

				_ret.append(monitorValuesForTimeStamp[i]);

				if (i < monitorValuesForTimeStamp.length - 1)

					_ret.append(",");

			}

		else

			_ret.append(monitorValuesForTimeStamp);

		_ret.append("}");

		_ret.append("\n");

		_printMap.remove(_currentThread);

		_ret.append("}");

		return _ret.toString();

	}

	private transient Hashtable _cmpMap = null;

	public boolean equals(Object o) {

		if (this == o)

			return true;

		if (o == null)

			return false;

		Thread _currentThread = Thread.currentThread();

		boolean justCreated = false;

		if (_cmpMap == null)

			synchronized (this) {

				if (_cmpMap == null) {

					justCreated = true;

					_cmpMap = new Hashtable();

				}

			}

		if (!justCreated) {

			Object _cmpObj = _cmpMap.get(_currentThread);

			if (_cmpObj != null) {

				return (o == _cmpObj);

			}

		}

		if (o instanceof PersistentMonitors) {

			_cmpMap.put(_currentThread, o);

			PersistentMonitors obj = (PersistentMonitors) o;

			boolean res = true;

			res = ((monitorName == obj.monitorName) || ((monitorName != null) && (obj.monitorName != null) && monitorName.equals(obj.monitorName)));

			if (res) {

				// Arrays match only if they are the same reference, or both non-null with equal
				// length; lengths 2 and 3, for example, fail here and the element loop never runs.
				res = ((monitorValuesForTimeStamp == obj.monitorValuesForTimeStamp) || ((monitorValuesForTimeStamp != null) && (obj.monitorValuesForTimeStamp != null) && (monitorValuesForTimeStamp.length == obj.monitorValuesForTimeStamp.length)));

				if (res) {

					// Compares elements pairwise with null-aware equals and stops at the first
					// mismatch; the null test on the array ends the loop at once when both arrays
					// are null.
					for (int i = 0; (res && (monitorValuesForTimeStamp != null) && (i < monitorValuesForTimeStamp.length)); i++)

						res = ((monitorValuesForTimeStamp[i] == obj.monitorValuesForTimeStamp[i]) || ((monitorValuesForTimeStamp[i] != null)
								&& (obj.monitorValuesForTimeStamp[i] != null) && monitorValuesForTimeStamp[i]
								.equals(obj.monitorValuesForTimeStamp[i])));

				}

			}

			// Cleared before returning so the next comparison on this thread is not cut short.
			_cmpMap.remove(_currentThread);

			return res;

		}

		return false;

	}

}
