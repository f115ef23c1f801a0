/*
 * The one-argument constructor fixes TRANSITION_LINK, the other passes any link type through, and
 * the guard stays null until set.
 */
package Model;

/**
 * A transition (or exception) link, with an optional guard.
 */
public class Transition extends ModelLink
{
	private Condition guard;

	public Transition(ModelProcess parent)
	{
		this(TRANSITION_LINK, parent);
	}

	public Transition(int type, ModelProcess parent)
	{
		super(type, parent);
	}

	public Condition getGuard()
	{
		return guard;
	}

	public void setGuard(Condition guard)
	{
		this.guard = guard;
	}
}
