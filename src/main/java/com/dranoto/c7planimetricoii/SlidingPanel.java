/*
 * Shows and hides a panel by sliding it vertically, switching between open and closed on each call
 * to toggle. The constructor reads the slide duration from layout attributes and loads the fade
 * animation once. When closing, toggle adds that fade beside the slide, and a listener hides the
 * panel once the slide ends.
 */
package com.dranoto.c7planimetricoii;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

	private int speed = 300; // animation duration in ms
	public boolean isOpen = false; // aberto ou fechado

	private Animation fadeOut = null;

	public SlidingPanel(Context ctxt, AttributeSet attrs) {
		super(ctxt, attrs);

		TypedArray styled = ctxt.obtainStyledAttributes(attrs,
				R.styleable.SlidingPanel, 0, 0);
		// Keeps the 300 ms default when the layout does not set the speed attribute.
		speed = styled.getInt(R.styleable.SlidingPanel_speed, speed);
		styled.recycle();

		fadeOut = AnimationUtils.loadAnimation(ctxt, R.anim.fade);
	}

	// animations
	public void toggle() {
		// Passing true makes both child animations use the accelerate interpolator set on the
		// whole set.
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation anim;
		isOpen = !isOpen;
		if (isOpen) {
			setVisibility(VISIBLE);
			anim = new TranslateAnimation(0, 0, getHeight(), 0);
		} else {
			anim = new TranslateAnimation(0, 0, 0, getHeight());
			// The panel stays visible while sliding out and only becomes GONE at the end.
			anim.setAnimationListener(collapseListener);
			set.addAnimation(fadeOut);
		}
		set.addAnimation(anim);
		// Setting the duration on the set also applies it to the fade, whatever duration the fade
		// resource gives.
		set.setDuration(speed);
		set.setInterpolator(new AccelerateInterpolator(1.0f));
		this.startAnimation(set);
	}

	// esconde o painel ao fim da animação de fechamento
	Animation.AnimationListener collapseListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			SlidingPanel.this.setVisibility(GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

}
