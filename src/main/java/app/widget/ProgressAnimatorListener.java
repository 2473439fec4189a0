/*
 * Copies each animation frame's value into the circular progress view and invalidates the view so
 * it redraws; the animator must produce Integer values, or the cast fails.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.quanefen.hardwarethree.view.CircularProgressView;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
  public final CircularProgressView progressView;

  public ProgressAnimatorListener(CircularProgressView progress) {
    progressView = progress;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    progressView.progress = (Integer) animation.getAnimatedValue();
    progressView.invalidate();
  }
}
