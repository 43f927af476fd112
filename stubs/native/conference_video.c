/*
 * Stand-in for the app's JNI library "conference-video", whose source is missing.
 * It binds the native methods of com.melbetra.callername.activity.ActivitySplash and makes no key:
 * every call returns an empty string, zero or an empty int array, so the checks fed by it run and fail.
 * Built by the build with gcc into target/native/libconference-video.so.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_DescMode(JNIEnv *env, jobject thiz, jstring packageName) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_IncValue(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_decCode(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_MultiValue(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_PlusValue(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jintArray JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_returnfibo(JNIEnv *env, jobject thiz, jint incValue, jstring packageName, jint codeValue) {
    return (*env)->NewIntArray(env, 0);
}

JNIEXPORT jintArray JNICALL
Java_com_melbetra_callername_activity_ActivitySplash_returnUser(JNIEnv *env, jobject thiz, jint incValue, jint codeValue) {
    return (*env)->NewIntArray(env, 0);
}
