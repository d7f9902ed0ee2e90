/*
 * Stand-in for the native game libgame.so (Cocos2d-x, C++): it exports the three callbacks that the
 * Java bridges declare as static native methods, and logs each with its arguments through
 * android.util.Log.i under the tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void logInfo(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, text));
}

static void logLogin(JNIEnv *env, const char *name, jstring uid, jstring nickName)
{
	const char *u = (*env)->GetStringUTFChars(env, uid, NULL);
	const char *n = (*env)->GetStringUTFChars(env, nickName, NULL);
	char text[512];
	snprintf(text, sizeof text, "%s %s %s", name, u, n);
	(*env)->ReleaseStringUTFChars(env, uid, u);
	(*env)->ReleaseStringUTFChars(env, nickName, n);
	logInfo(env, text);
}

JNIEXPORT void JNICALL Java_com_callevik_lib_pay_AlipayInterface_onPayDoneCallBack(JNIEnv *env, jclass cls)
{
	logInfo(env, "onPayDoneCallBack");
}

JNIEXPORT void JNICALL Java_com_callevik_lib_qq_QQSnsProcessor_onQQLoginCallBack(JNIEnv *env, jclass cls,
		jstring uid, jstring nickName)
{
	logLogin(env, "onQQLoginCallBack", uid, nickName);
}

JNIEXPORT void JNICALL Java_com_callevik_lib_sina_SinaSnsProcessor_onSinaLoginCallBack(JNIEnv *env, jclass cls,
		jstring uid, jstring nickName)
{
	logLogin(env, "onSinaLoginCallBack", uid, nickName);
}
