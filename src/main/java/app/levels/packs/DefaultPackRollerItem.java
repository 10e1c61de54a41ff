/*
 * Subclass of PackRollerItem that adds no behaviour and renders exactly as its parent.
 */
package app.levels.packs;

import app.levels.PackRollerItem;

public final class DefaultPackRollerItem extends PackRollerItem
{
	public DefaultPackRollerItem ()
	{
		super();
	}// DefaultPackRollerItem
}
