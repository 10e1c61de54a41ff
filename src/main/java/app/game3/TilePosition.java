/*
 * Holds a tile's row, column and layer. The constructor takes them in that order.
 */
package app.game3;

public class TilePosition
{
	public int row,column, layer;
	public TilePosition(int row,int col,int layer)
	{
		this.column=col;
		this.row=row;
		this.layer=layer;
	}
}
