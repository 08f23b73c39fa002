/* Stand-in for the native library cocos2dcpp (the cocos2d-x engine and the game's C++ code):
   it only writes each JSON message that the Java side sends to the game to android.util.Log, tag cocos2dcpp. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_drarivan_pirategirlmakeupsalon_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass helper, jstring json)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), json);
}
