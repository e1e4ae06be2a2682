/*
 * Stand-in for the game's native (C++) side, which is not rebuilt here.
 * It implements the native methods that AppActivity calls; each one logs its
 * name and arguments through android.util.Log under the tag "GameNative", so a
 * run can read what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void logToAndroid(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "GameNative");
    jstring msg = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticIntMethod(env, log, d, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

static void logWithStrings(JNIEnv *env, const char *name, jstring first, jstring second)
{
    char text[4096];
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : NULL;
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
    if (second)
        snprintf(text, sizeof text, "%s(%s, %s)", name, a ? a : "null", b);
    else
        snprintf(text, sizeof text, "%s(%s)", name, a ? a : "null");
    if (a) (*env)->ReleaseStringUTFChars(env, first, a);
    if (b) (*env)->ReleaseStringUTFChars(env, second, b);
    logToAndroid(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_givediaFunction(JNIEnv *env, jobject self, jint code)
{
    char text[64];
    snprintf(text, sizeof text, "givediaFunction(%d)", (int) code);
    logToAndroid(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_givediaForStartOneStoreConsumeFunction(
        JNIEnv *env, jobject self, jstring productId, jstring orderId)
{
    logWithStrings(env, "givediaForStartOneStoreConsumeFunction", productId, orderId);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_promDiaFunction(JNIEnv *env, jobject self, jstring skus)
{
    logWithStrings(env, "promDiaFunction", skus, NULL);
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_cpp_AppActivity_setAutoPause(JNIEnv *env, jobject self)
{
    logToAndroid(env, "setAutoPause()");
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_googleloginJNIFunction(JNIEnv *env, jobject self)
{
    logToAndroid(env, "googleloginJNIFunction()");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_onVideoDone(JNIEnv *env, jclass cls)
{
    logToAndroid(env, "onVideoDone()");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_onVideoFail(JNIEnv *env, jclass cls)
{
    logToAndroid(env, "onVideoFail()");
}
