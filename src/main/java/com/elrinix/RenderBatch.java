/*
 * Keeps a list of screen-sized TileTexture passes. obtainPass asks each existing pass in order for
 * a node for a bitmap, and appends a new pass only when none returns one. drawPass draws one pass
 * with its index clamped.
 */
package com.elrinix;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class RenderBatch
{
	public ArrayList<TileTexture> passes;
	public int width;
	public int height;
	
	public RenderBatch(int width, int height)
	{
		this.passes = new ArrayList<TileTexture>();
		this.width = width;
		this.height = height;
	}
	
	public void clear()
	{
		this.passes.clear();
	}
	
	public void drawPass(GL10 context, int index)
	{
		if(passes.size() > 0)
		{
			// With 3 passes, index 7 draws pass 2 and index -1 draws pass 0. An empty list draws
			// nothing.
			if(index < 0)
				index = 0;
			
			if(index >= size())
				index = size() - 1;
			
			if(index >= 0)
			{
				getPass(index).draw(context);
			}
		}
	}
	
	public TileTexture getPass(int index)
	{
		return passes.get(index);
	}
	
	public int size()
	{
		return passes.size();
	}
	
	public QuadNode obtainPass(GlBitmapRenderable bmp)
	{
		for(int i = 0, l = size(); i < l; ++i)
		{
			QuadNode node = getPass(i).find(bmp);
			
			if(node != null)
				return node;
		}
		
		TileTexture node = new TileTexture(this.width, this.height, true);
		passes.add(node);
		return node.find(bmp);
	}
}
