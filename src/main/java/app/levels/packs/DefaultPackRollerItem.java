package app.levels.packs;

/**
 * Adds nothing to the base class; the constructor only calls the base constructor.
 */
public final class DefaultPackRollerItem extends BasePackRollerItem
{
	public DefaultPackRollerItem ()
	{
		super();
	}// DefaultPackRollerItem
}
