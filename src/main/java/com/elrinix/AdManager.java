/*
 * Tracks ad views in a static list and places them in a shared RelativeLayout. Changes to the list
 * happen right away on the calling thread, while adding and removing views is posted through
 * Engine.runOnUiThread. resetAll must run first: until it creates the list, addLayout returns null
 * and the bulk calls do nothing. attachToContainer stores the container and posts an attach for
 * every listed layout. detachFromContainer drops the container and empties the list. Show, hide
 * and request calls are passed to ActionQueue on the UI thread.
 */
package com.elrinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class AdManager {

	/**
	 * Null before resetAll and after releaseAll; while it is null, add and remove are ignored and
	 * getLayoutCount reports 0.
	 */
	public static ArrayList<AdLayout> layouts;

	/**
	 * Set by attachToContainer and cleared by detachFromContainer; while it is null, attachLayout
	 * and removeFromContainer do nothing.
	 */
	public static RelativeLayout container;

	/**
	 * The ad is listed at once but attached later on the UI thread. If no container is set at that
	 * point, the posted attach does nothing and the ad waits for attachToContainer to place it.
	 */
	public static AdLayout addLayout(final AdLayout ad) {
		if (ad != null && layouts != null) {
			layouts.add(ad);
			Engine.runOnUiThread(new Runnable() {
				@Override
				public void run() { attachLayout(ad); }
			});
			return ad;
		}
		return null;
	}

	public static void attachLayout(AdLayout ad) {
		if (container != null) {
			// The attached flag stops the same view being added twice, for example when the attach
			// posted by addLayout and the loop in attachToContainer both reach one ad.
			if (!ad.attached) {
				GameLayout.MarginParams layoutParams = createLayoutParams(ad);
				ad.attached = true;
				ad.layoutParams = layoutParams;
				int[] rules = ad.getRules();
				// Each nonzero entry in the rules array turns on the rule whose verb equals its
				// index i; entries equal to 0 are skipped.
				for (int i = 0; i < rules.length; ++i) {
					if (rules[i] != 0) layoutParams.addRule(i);
				}
				ad.setVisibility(!ad.visible ? View.GONE : View.VISIBLE);
				container.addView(ad, layoutParams);
			}
		}
	}

	public static final GameLayout.MarginParams createLayoutParams(AdLayout ad) {
		GameLayout.MarginParams layoutParams = new GameLayout.MarginParams(0, 0);
		// A width of zero or less means match the parent. Otherwise the size is scaled and
		// truncated: adWidth 320 with displayScale 1.5 gives 480 px.
		if (ad.adWidth <= 0) {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			layoutParams.width = (int) (ad.adWidth * Engine.displayScale);
		}

		// A height of zero or less wraps the content; a positive height is scaled the same way as
		// the width.
		if (ad.adHeight <= 0) {
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			layoutParams.height = (int) (ad.adHeight * Engine.displayScale);
		}

		layoutParams.setLeftMargin(ad.getMarginLeft());
		layoutParams.setTopMargin(ad.getMarginTop());
		return layoutParams;
	}

	public static final void hideAdById(final int adId) {
		Engine.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionQueue.stopItem(adId);
			}
		});
	}

	public static int getLayoutCount() {
		return layouts == null ? 0 : layouts.size();
	}

	public static AdLayout getLayout(int index) {
		if (layouts == null) {
			return null;
		}
		// An index outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.
		return layouts.get(index);
	}

	public static void attachToContainer(RelativeLayout container) {
		AdManager.container = container;
		if (layouts != null) {
			int count = layouts.size();
			// Each layout is told synchronously, before any view is attached on the UI thread.
			for (int i = 0; i < count; ++i) {
				layouts.get(i).onContainerAttached();
			}
			Engine.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The list is read again when the task runs, because releaseAll may have set
					// it to null in the meantime. Iterating over an array copy keeps later list
					// changes out of this loop.
					ArrayList<AdLayout> list = layouts;
					if (list == null) return;
					AdLayout[] items = list.toArray(new AdLayout[0]);
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) attachLayout(items[i]);
					}
				}
			});
		}
	}

	public static void detachFromContainer() {
		// Only the reference is dropped; views already in the old container are not removed from
		// it here.
		if (container != null) {
			container = null;
		}
		if (layouts != null) {
			int count = layouts.size();
			for (int i = 0; i < count; ++i) {
				layouts.get(i).onContainerDetached();
			}
			// After this the list is empty, so layouts must be added again before a later
			// attachToContainer has anything to place.
			layouts.clear();
		}
	}

	public static void resetAll() {
		// The action queue is recreated; an existing list object is kept and emptied rather than
		// replaced.
		ActionQueue.createQueue();
		if (layouts == null) {
			layouts = new ArrayList<>();
		} else {
			layouts.clear();
		}
	}

	public static void pauseAll() {
		if (layouts != null) {
			int count = layouts.size();
			for (int i = 0; i < count; ++i) {
				layouts.get(i).pause();
			}
		}
	}

	public static void resumeAll() {
		if (layouts != null) {
			int count = layouts.size();
			for (int i = 0; i < count; ++i) {
				layouts.get(i).resume();
			}
		}
	}

	public static void refreshAll() {
		if (layouts != null) {
			int count = layouts.size();
			for (int i = 0; i < count; ++i) {
				layouts.get(i).refresh();
			}
		}
	}

	public static void destroyAll() {
		if (layouts != null) {
			int count = layouts.size();
			for (int i = 0; i < count; ++i) {
				layouts.get(i).destroy();
			}
		}
	}

	public static void releaseAll() {
		// Unlike resetAll, this leaves layouts null, so addLayout returns null until resetAll runs
		// again.
		ActionQueue.clearQueue();
		if (layouts != null) {
			layouts.clear();
			layouts = null;
		}
	}

	public static final void requestAd(final String placement, final ActionListener listener) {
		Engine.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionQueue.register(placement, listener);
			}
		});
	}

	public static final void showAdById(final int adId) {
		Engine.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionQueue.startItem(adId);
			}
		});
	}

	public static void removeLayout(final AdLayout ad) {
		// The ad leaves the list at once. The view is removed later, and attached is reset only if
		// a container is still set when that task runs.
		if (ad != null && layouts != null) {
			if (layouts.contains(ad)) {
				layouts.remove(ad);
			}
			Engine.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					removeFromContainer(ad);
				}
			});
		}
	}

	public static void removeFromContainer(AdLayout ad) {
		if (container != null) {
			container.removeView(ad);
			ad.attached = false;
		}
	}

}
