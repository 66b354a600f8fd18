/*
 * Creates the GL surface view and sends the renderer's three callbacks, which run on the view's GL
 * thread, straight to native engine methods that do all setup and drawing.
 */
package com.melviria;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// The OpenGL ES view that the engine draws into; its renderer hands every surface event to the engine.
public class RB5View extends GLSurfaceView {
	
	public RB5View(final Context context) {
		super(context);
		// setRenderer may be called only once per view, and it starts the GL thread that calls
		// these methods.
		setRenderer(new Renderer() {
			public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
				SurfaceCreated();
			}
			
			public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
				SurfaceChanged(width, height);
			}
			
			public void onDrawFrame(final GL10 gl) {
				DrawFrame();
			}
		});
	}
	
	native void SetupViewParams(final Class<?> root_class);
	private native void SurfaceCreated();
	private native void SurfaceChanged(final int width, final int height);
	private native void DrawFrame();
	
}
