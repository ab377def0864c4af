/*
 * Stand-in for the WebView's renderer, which Robolectric does not have: capturePicture gives a
 * plain white picture of the view's size (480 x 800 where it has none), so the screens that share
 * a picture of their page can run. Registered in robolectric.properties.
 */
package perfect.policytracker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Extends ShadowWebView, so every other WebView call keeps Robolectric's own behaviour and only
 * capturePicture is replaced.
 */
@Implements(WebView.class)
public class PageRenderer extends ShadowWebView {
	@RealObject
	private WebView page;

	@Implementation
	protected Picture capturePicture() {
		Picture picture = new Picture();
		Canvas canvas = picture.beginRecording(page.getWidth() > 0 ? page.getWidth() : 480,
				page.getHeight() > 0 ? page.getHeight() : 800);
		canvas.drawColor(Color.WHITE);
		// Closes the recording so that the caller gets a finished picture holding just the white
		// fill.
		picture.endRecording();
		return picture;
	}
}
