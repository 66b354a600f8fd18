/*
 * Hosts the native "game" library and bridges Android to it. The library is loaded when the class
 * loads, and onCreate registers the runtime class with NativeInit. onStart then runs the native
 * main loop Run() on a worker thread that is created once. Lifecycle, focus, low-memory, key,
 * touch and typed-character events are forwarded to native methods. The public methods provide
 * screen, OS and device queries, keyboard and OpenGL view actions, and the launch command line.
 * The static inst refers to the live activity from onCreate until the end of onDestroy.
 */
package com.melviria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.UUID;

public class RB5Activity extends Activity implements TextWatcher, View.OnKeyListener
{
	private final static String TAG = "rb5-java";
	
	public static RB5Activity inst = null;
	
	private EditText edittext = null;
	private boolean skip_next_sym = false;
	
	protected Thread worker = null;
	private RB5View view = null;
	
	private RB5Assets assets = null;
	
	static {
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Thread.currentThread().setName("main");
		// showGL builds its view from inst, so inst must be set before any native call can request
		// the view.
		inst = this;
		NativeInit(this.getClass());
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The asset set is built from the installed APK path. addAssetsPack depends on it
		// existing, so it must be called after onCreate.
		assets = new RB5Assets(getApplicationInfo().sourceDir);
		Log.i(RB5Activity.TAG, "Configuration: "+getResources().getConfiguration().toString());
	}
	
	@Override
	protected void onDestroy() {
		// Native teardown runs before the framework destroys the activity. inst is cleared only
		// afterwards, so it stays usable during DestroyEvent.
		DestroyEvent();
		super.onDestroy();
		inst = null;
	}
	
	private native void NativeInit(final Class<?> root_class);
	private native void DestroyEvent();
	private native void FocusEvent(final boolean focus);
	private native void PauseEvent();
	private native void ResumeEvent();
	private native void LowMemoryEvent();

	// Reproduce keys' behavior.
	private native void Key(final KeyEvent event);

  	@Override
  	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Key events that woke the device are not forwarded. The method returns false, so the
		// system still handles every key as well.
		if ((event.getFlags() & KeyEvent.FLAG_WOKE_HERE) == 0)
			Key(event);
    	return false;
  	}

  	@Override
  	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if ((event.getFlags() & KeyEvent.FLAG_WOKE_HERE) == 0)
			Key(event);
   		return false;
  	}

  	@Override
  	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		// Only Enter and Delete coming from the EditText are consumed and sent to native. Other
		// keys go through normal text editing and reach native as characters via afterTextChanged.
		if ((event.getFlags() & KeyEvent.FLAG_WOKE_HERE) == 0 && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DEL)) {
			Key(event);
			return true;
		}
		return false;
	}

	private native void Touch(final MotionEvent event);

  	@Override
  	public boolean onTouchEvent(final MotionEvent event) {
		// Touches that arrive while another window obscures this one are dropped.
		if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == 0) {
			Touch(event);
			if (view != null)
				view.SetupViewParams(view.getClass());
		}
		return false;
	}

	private native void Run();

	@Override
	protected void onStart() {
		super.onStart();
		// The null check stops a second onStart after onStop from starting a second Run loop on
		// another thread.
		if (worker == null) {
			worker = new Thread(){
				public void run() {
					Run();
				}
			};
			worker.start();
		}
	}
	
	@Override
	protected void onPause() {
		PauseEvent();
		// The worker is only lowered in priority while paused, not stopped; onResume restores
		// normal priority before sending ResumeEvent.
		worker.setPriority(Thread.MIN_PRIORITY);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		worker.setPriority(Thread.NORM_PRIORITY);
		ResumeEvent();
		super.onResume();
	}
	
	@Override
	public void onLowMemory() {
		LowMemoryEvent();
		super.onLowMemory();
	}
	
	@Override
    public void onWindowFocusChanged(final boolean has_focus) {
		FocusEvent(has_focus);
        super.onWindowFocusChanged(has_focus);
    }
	
	@Override
    public void onConfigurationChanged(final Configuration newConfig) {
		Log.i(RB5Activity.TAG, "Configuration changed. "+newConfig.toString());
        super.onConfigurationChanged(newConfig);
    }
	
	private native void PutChar(final char sym);
	
	@Override
	public void afterTextChanged(final Editable s) {
		// Clearing the text with setText("") fires this callback again, and the flag swallows that
		// nested call. For example, typing "a" gives s="a" with the flag false: the flag is set,
		// 'a' is sent, the text is cleared, and the nested call with "" resets the flag.
		if (skip_next_sym)
			skip_next_sym = false;
		else {
			skip_next_sym = true;
			final String sym = s.toString();
			if (!sym.isEmpty()) {
				PutChar(sym.charAt(0));
				edittext.setText("");
			}
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}
	
	private native void KeyboardChanged(final boolean visible);
	
	// Shows keyboard.
	public void showKeyboard() {
		final InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only RESULT_SHOWN and RESULT_HIDDEN reach native. The UNCHANGED results are ignored, so
		// native hears only real visibility changes.
		final ResultReceiver resultReceiver = new ResultReceiver(null) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                switch (resultCode) {
                	case InputMethodManager.RESULT_SHOWN:
                		KeyboardChanged(true);
                		break;
                	case InputMethodManager.RESULT_HIDDEN:
                		KeyboardChanged(false);
                		break;
                }
            };
        };
		// Requires setEditText to have been called, since the soft input targets that EditText.
		mgr.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT, resultReceiver);
	}
	
	// Hides keyboard.
	public void hideKeyboard() {
		final InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		final ResultReceiver resultReceiver = new ResultReceiver(null) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
				switch (resultCode) {
                	case InputMethodManager.RESULT_SHOWN:
                		KeyboardChanged(true);
                		break;
                	case InputMethodManager.RESULT_HIDDEN:
                		KeyboardChanged(false);
                		break;
				}
			};
		};
		mgr.hideSoftInputFromWindow(edittext.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY, resultReceiver);
	}
	
	// Shows OpenGL ES Widget.
	public void showGL() {
		// The view is created on the UI thread, at most once while view is null, and fills the
		// whole content area.
		runOnUiThread(new Runnable() {
			public void run() {
				if (view == null) {
					view = new RB5View(inst);
					addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					view.SetupViewParams(view.getClass());
				}
			}
		});
	}
	
	// Sets EditText view for purpose of grabbing keyboard events. 
	public void setEditText(final View v) {
		// Only the first EditText passed in is kept; later calls are ignored.
		if (edittext == null) {
			edittext = (EditText)v;
			edittext.addTextChangedListener(this);
			edittext.setOnKeyListener(this);
			// ORs the no-extract-UI flag into the existing IME options, keeping them.
			edittext.setImeOptions(edittext.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
	}
	
	// Gets program's command line.
	public String getCmd() {
		// A key whose value is not a String, or is null, is written without "=value".
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
		    final StringBuilder ret = new StringBuilder();
		    // Entries are joined with one space, e.g. a="1" and b with a non-string value give
		    // "a=1 b"; key order follows the bundle.
		    for (final String key: extras.keySet()) {
		        if (ret.length() > 0)
		            ret.append(' ');
		        ret.append(key);
		        final String val = extras.getString(key);
		        if (val != null) {
		            ret.append('=');
		            ret.append(val);
		        }
		    }
		    return ret.toString();
		}
        return "";
	}
	
	// Gets the dpi of screen.
	public float getDpi() {
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// This averages the horizontal and vertical dpi. For example, 400 and 410 give 405.
		return (float)(0.5*(metrics.xdpi+metrics.ydpi));
	}
	
	// Gets maximum screen diagonal of a phone, in inches.
	public double getPhoneMaxScreenSize()
	{
		// Diagonal threshold in inches that isTablet compares against.
		return 6.5;
	}
	
	// Checks whether it is tablet.
	public boolean isTablet() {
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each side in pixels is divided by the averaged dpi to give inches. For example,
		// 1600x2560 at 320 dpi gives 5 and 8, a diagonal of about 9.43, which is a tablet.
		// 1080x1920 at 440 dpi gives a diagonal of about 5.0, which is a phone.
		final double x = (double)metrics.widthPixels/getDpi(), y = (double)metrics.heightPixels/getDpi();
		final double diag = Math.sqrt(x*x + y*y);
		return diag > getPhoneMaxScreenSize();
	}
	
	// Gets version of OS.
	public String getOSVer() {
		return Build.VERSION.RELEASE;
	}
	
	// Gets version of SDK.
	public int getSDKVer() {
		return Build.VERSION.SDK_INT;
	}
	
	// Gets pseudo uuid of device.
	public String getUUID() {
		final String src = Build.MODEL + Build.SERIAL + Build.MANUFACTURER;
		// A name-based UUID derived from the model, serial and manufacturer, so the same device
		// yields the same string on every run.
		return UUID.nameUUIDFromBytes(src.getBytes()).toString();
	}
	
	// Gets amount of allocated native memory.
	public int getNativeMemory() {
	    return (int) Debug.getNativeHeapAllocatedSize();
	}
	
	// Open URL
	public void openUrl(final String url) {
		final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
		    // Failures such as having no app to handle the URL are printed and swallowed, so the
		    // caller gets no signal.
		    startActivity(browser);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	public void addAssetsPack(final String name) {
		assets.add(name);
	}
	
}
