/*
 * Holds a transition's guard: the transition is fixed when the condition is made, and the
 * expression text stays null until setConditionExpression is called.
 */
package Model;

import java.io.Serializable;

/**
 * The guard of a transition.
 */
public class Condition implements Serializable
{
	private final Transition transition;
	private String conditionExpression;

	public Condition(Transition transition)
	{
		this.transition = transition;
	}

	public Transition getTransition()
	{
		return transition;
	}

	public String getConditionExpression()
	{
		return conditionExpression;
	}

	public void setConditionExpression(String conditionExpression)
	{
		this.conditionExpression = conditionExpression;
	}
}
