// Stand-in for the SlidingMenu library, which no package registry serves: written from Home's calls
// alone. The menu sits behind the content; toggle() moves the content right to show it. No dragging or animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenListener { void onOpen(); }
	public interface OnCloseListener { void onClose(); }

	private final FrameLayout behind, above;
	private int behindOffset, shadowWidth;
	private Drawable shadow;
	private boolean showing;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	public SlidingMenu(Context context) {
		super(context);
		setWillNotDraw(false);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind);
		addView(above);
		behind.setVisibility(INVISIBLE);
	}

	// left mode, no dragging and no fade here: these settings change nothing
	public void setMode(int mode) { }
	public void setTouchModeAbove(int touchMode) { }
	public void setShadowWidthRes(int resId) { shadowWidth = getResources().getDimensionPixelSize(resId); }
	public void setShadowDrawable(int resId) { shadow = getContext().getDrawable(resId); }
	public void setFadeEnabled(boolean enabled) { }
	public void setFadeDegree(float degree) { }
	public void setOnOpenListener(OnOpenListener listener) { openListener = listener; }
	public void setOnCloseListener(OnCloseListener listener) { closeListener = listener; }
	public boolean isMenuShowing() { return showing; }

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		((LayoutParams) behind.getLayoutParams()).rightMargin = offset;
		behind.requestLayout();
	}

	// the activity's content moves into this view, and this view takes its place
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View view = content.getChildAt(0);
		content.removeView(view);
		above.addView(view);
		content.addView(this);
	}

	public void setMenu(int layoutId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, behind);
	}

	public void toggle() {
		showing = !showing;
		behind.setVisibility(showing ? VISIBLE : INVISIBLE);
		above.setTranslationX(showing ? getWidth() - behindOffset : 0);
		if (showing && openListener != null) openListener.onOpen();
		if (!showing && closeListener != null) closeListener.onClose();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null) {
			int x = (int) above.getTranslationX();
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		}
	}
}
