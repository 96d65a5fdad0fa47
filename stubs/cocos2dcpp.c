/* Stand-in for the game's native side (libcocos2dcpp.so): logs what the Java side hands it. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_velberia_XPaper_uc_XPaper_nativeBuyItemResult(JNIEnv *env, jclass cls, jint status, jint item, jint channel) {
	char text[64];
	snprintf(text, sizeof text, "nativeBuyItemResult %d %d %d", status, item, channel);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}
