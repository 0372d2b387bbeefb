package com.velsarel.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a sequence of drawable frames in an ImageView at a fixed number of frames per second, on
 * the main thread.
 */
public class AnimationsContainer {

	private int[] frames;
	private int delay;

	private AnimationsContainer(int[] frames, int fps) {
		this.frames = frames;
		this.delay = 1000 / fps;
	}

	public static AnimationsContainer getInstance(int[] frames, int fps) {
		return new AnimationsContainer(frames, fps);
	}

	public FramesSequenceAnimation createSplashAnim(ImageView imageView) {
		return new FramesSequenceAnimation(imageView);
	}

	public class FramesSequenceAnimation implements Runnable {

		private ImageView imageView;
		private Handler handler = new Handler(Looper.getMainLooper());
		private int index;

		FramesSequenceAnimation(ImageView imageView) {
			this.imageView = imageView;
		}

		/**
		 * Shows frame 0 at once, then the next frame every 1000/fps ms, going back to frame 0
		 * after the last, until stop().
		 */
		public void start() {
			index = 0;
			run();
		}

		@Override
		public void run() {
			imageView.setImageResource(frames[index]);
			index = (index + 1) % frames.length;
			handler.postDelayed(this, delay);
		}

		public void stop() {
			handler.removeCallbacks(this);
		}
	}
}
