/*
 * A named port whose business object type stays null until setBusObjType; a template takes it
 * through addPort.
 */
package Model;

/**
 * A port of a collaboration template: the name the template sends and receives through, and the
 * type of the business object it carries.
 */
public class ModelPort extends ModelStructureElement
{
	private String busObjType;

	public ModelPort(String portName)
	{
		setName(portName);
	}

	public String getBusObjType()
	{
		return busObjType;
	}

	public void setBusObjType(String busObjType)
	{
		this.busObjType = busObjType;
	}
}
