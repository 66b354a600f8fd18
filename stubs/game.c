/*
 * Stand-in for the game engine, libgame, which the project doesn't hold: one function for each
 * native method that the Java side declares. Each logs its name and arguments through
 * android.util.Log under the tag "game", so that a test or the start can read what reached the
 * engine. Run calls the activity's showGL once, as the engine does when it starts, and returns.
 * No game logic.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define NATIVE(cls, name) JNIEXPORT void JNICALL Java_com_melviria_##cls##_##name

static void say(JNIEnv *env, const char *format, ...)
{
	char msg[512];
	va_list args;
	va_start(args, format);
	vsnprintf(msg, sizeof msg, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}

static int call_int(JNIEnv *env, jobject obj, const char *name)
{
	jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()I");
	return (*env)->CallIntMethod(env, obj, m);
}

static float call_float(JNIEnv *env, jobject obj, const char *name)
{
	jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()F");
	return (*env)->CallFloatMethod(env, obj, m);
}

static void say_class(JNIEnv *env, const char *what, jclass root_class)
{
	jclass class_class = (*env)->GetObjectClass(env, root_class);
	jmethodID get_name = (*env)->GetMethodID(env, class_class, "getName", "()Ljava/lang/String;");
	jstring name = (jstring)(*env)->CallObjectMethod(env, root_class, get_name);
	const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
	say(env, "%s(%s)", what, chars);
	(*env)->ReleaseStringUTFChars(env, name, chars);
}

static const char *flag(jboolean b)
{
	return b ? "true" : "false";
}

NATIVE(RB5Activity, NativeInit)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5Activity.NativeInit", root_class); }
NATIVE(RB5Activity, DestroyEvent)(JNIEnv *env, jobject self) { say(env, "RB5Activity.DestroyEvent()"); }
NATIVE(RB5Activity, FocusEvent)(JNIEnv *env, jobject self, jboolean focus) { say(env, "RB5Activity.FocusEvent(%s)", flag(focus)); }
NATIVE(RB5Activity, PauseEvent)(JNIEnv *env, jobject self) { say(env, "RB5Activity.PauseEvent()"); }
NATIVE(RB5Activity, ResumeEvent)(JNIEnv *env, jobject self) { say(env, "RB5Activity.ResumeEvent()"); }
NATIVE(RB5Activity, LowMemoryEvent)(JNIEnv *env, jobject self) { say(env, "RB5Activity.LowMemoryEvent()"); }
NATIVE(RB5Activity, PutChar)(JNIEnv *env, jobject self, jchar sym) { say(env, "RB5Activity.PutChar(%c)", (char)sym); }
NATIVE(RB5Activity, KeyboardChanged)(JNIEnv *env, jobject self, jboolean visible) { say(env, "RB5Activity.KeyboardChanged(%s)", flag(visible)); }

NATIVE(RB5Activity, Key)(JNIEnv *env, jobject self, jobject event)
{
	say(env, "RB5Activity.Key(action %d, code %d)", call_int(env, event, "getAction"), call_int(env, event, "getKeyCode"));
}

NATIVE(RB5Activity, Touch)(JNIEnv *env, jobject self, jobject event)
{
	say(env, "RB5Activity.Touch(action %d, %.0f, %.0f)", call_int(env, event, "getAction"),
		call_float(env, event, "getX"), call_float(env, event, "getY"));
}

NATIVE(RB5Activity, Run)(JNIEnv *env, jobject self)
{
	say(env, "RB5Activity.Run()");
	jmethodID show_gl = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "showGL", "()V");
	(*env)->CallVoidMethod(env, self, show_gl);
}

NATIVE(RB5AdColonyActivity, PlatformInitStatistics)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5AdColonyActivity.PlatformInitStatistics", root_class); }
NATIVE(RB5AdColonyActivity, PlayEnds)(JNIEnv *env, jobject self, jboolean success) { say(env, "RB5AdColonyActivity.PlayEnds(%s)", flag(success)); }
NATIVE(RB5VungleActivity, PlatformInitStatistics)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5VungleActivity.PlatformInitStatistics", root_class); }
NATIVE(RB5VungleActivity, PlayEnds)(JNIEnv *env, jobject self, jboolean success) { say(env, "RB5VungleActivity.PlayEnds(%s)", flag(success)); }
NATIVE(RB5ChartboostActivity, PlatformInitChartboost)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5ChartboostActivity.PlatformInitChartboost", root_class); }
NATIVE(RB5ChartboostActivity, VideoComplete)(JNIEnv *env, jobject self, jboolean success) { say(env, "RB5ChartboostActivity.VideoComplete(%s)", flag(success)); }
NATIVE(RB5UpsightActivity, PlatformInitUpsight)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5UpsightActivity.PlatformInitUpsight", root_class); }

NATIVE(RB5View, SetupViewParams)(JNIEnv *env, jobject self, jclass root_class) { say_class(env, "RB5View.SetupViewParams", root_class); }
NATIVE(RB5View, SurfaceCreated)(JNIEnv *env, jobject self) { say(env, "RB5View.SurfaceCreated()"); }
NATIVE(RB5View, SurfaceChanged)(JNIEnv *env, jobject self, jint width, jint height) { say(env, "RB5View.SurfaceChanged(%d, %d)", width, height); }
NATIVE(RB5View, DrawFrame)(JNIEnv *env, jobject self) { say(env, "RB5View.DrawFrame()"); }
