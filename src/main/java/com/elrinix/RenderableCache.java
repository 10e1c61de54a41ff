/*
 * Static SparseArray from resource id to Renderable; init must run first, and each accessor treats
 * a null map (before init, after destroy or clearAll) as empty or absent. getOrCreate builds a
 * missing entry through Renderable.createFromResourceId and stores it under the id.
 */
package com.elrinix;

import android.util.SparseArray;

/**
 * Sparse cache mapping resource ids to renderables.
 * The index and count accessors are provided for iteration over the
 * values of the cache.
 */

public final class RenderableCache
{
	public static SparseArray<Renderable> entries;

	public static final void init()
	{
		entries = new SparseArray<Renderable>();
	}

	public static final void destroy()
	{
		if (entries != null) {
			entries.clear();
			entries = null;
			System.gc();
		}
	}

	public static final int getCount()
	{
		return((entries != null) ? entries.size() : 0);
	}

	public static final Renderable getAt(int index)
	{
		// index is a position from 0 to getCount() - 1, not a resource id.
		return((entries != null) ? entries.valueAt(index) : null);
	}

	public static final Renderable getOrCreate(int resId)
	{
		if (entries == null) return(null);

		Renderable r = entries.get(resId);

		if (r == null)
		{
			r = Renderable.createFromResourceId(resId);
			entries.put(resId, r);
		}

		return(r);
	}

	public static final void removeAt(int resId)
	{
		// An absent id does nothing; the collection hint runs only when an entry was removed.
		if ((entries != null) && (entries.get(resId) != null))
		{
			entries.remove(resId);
			System.gc();
		}
	}

	/**
	 * Like destroy, but without asking for garbage collection.
	 */
	public static final void clearAll()
	{
		if (entries != null) {
			entries.clear();
			entries = null;
		}
	}
}
