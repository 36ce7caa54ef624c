/* Stand-in for the native mongoose library, which can't be had here: only plus(), which returns
 * num1 + num2, for GameNewsActivity and GameNewsPlugin. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_privaria_project_gamenews_ui_GameNewsActivity_plus(
		JNIEnv *env, jobject self, jstring dir, jint num1, jint num2, jobject data)
{
	return num1 + num2;
}

JNIEXPORT jint JNICALL Java_com_privaria_project_gamenews_plugins_GameNewsPlugin_plus(
		JNIEnv *env, jobject self, jstring dir, jint num1, jint num2, jobject data)
{
	return num1 + num2;
}
