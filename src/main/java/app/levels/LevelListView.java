/*
 * A UIList of level rows with no scroll bar that listens to its own scroll and click events,
 * keeping the offset on whole multiples of the scaledInt(65) row height.
 */
package app.levels;

import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;
import com.renriren.engine.ui.UIList;

import app.game.MathUtil;

/**
 * 关卡列表
 * <p>滚动停止或点击时，对齐到整行位置
 */
public final class LevelListView extends UIList
	implements UIList.OnScrollListener, UIList.OnItemClickListener
{
	public LevelListView ()
	{
		setScrollBar(null);
		setOnScrollListener(this);
		setOnItemClickListener(this);
	}

	@Override
	public void onScrolled (UIList view, int scrollState)
	{
		// When scrollState is 0 the offset is rounded down to a row boundary: offset 150 with rows
		// of 65 gives floor(2.31) × 65 = 130.
		if (scrollState == 0)
		{
			float itemHeight = BubbleApp.scaledInt(65);
			float scrollOffset = view.getScrollOffset();

			setScrollOffset(MathUtil.floor(scrollOffset / itemHeight) * itemHeight);
		}
	}

	@Override
	public void onItemSelected (int position, UIList view)
	{
		float itemHeight = BubbleApp.scaledInt(65);
		setScrollOffset(position * itemHeight);
	}

	/**
	 * Image 107 is drawn before the rows and image 108 after them, both at y minus scaledInt(10),
	 * so the rows lie over the first and under the second.
	 */
	@Override
	public void onRender ()
	{
		int clipHalfHeight = (int)y - BubbleApp.scaledInt(10);

		Engine.drawImage
			(Engine.getImage(107),
				0,
				clipHalfHeight);

		super.onRender();

		Engine.drawImage
			(Engine.getImage(108),
				0,
				clipHalfHeight);
	}

}
