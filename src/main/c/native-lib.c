/*
 * landalia-native-lib: the JNI library that NativeAppManager loads.
 *
 * The per-app ids and keys that these functions give out are hidden strings of the project. By the
 * project's rule this build writes none of them and decodes none, so every function returns NULL,
 * which APPManager turns into "". One function per native method of NativeAppManager.
 */
#include <jni.h>

#define UNSET(name, ...) \
    JNIEXPORT jstring JNICALL Java_com_landalia_pluginnativecpp_NativeAppManager_##name(JNIEnv *env, jclass clazz, ##__VA_ARGS__) { \
        return NULL; \
    }

UNSET(getNativieString)
UNSET(getAdmobAppId, jstring key)
UNSET(getAdmobAppAdUnitId, jstring key)
UNSET(getAdmobRewardAdUnitId, jstring key)
UNSET(getAdmobInterstitialAdUnitId, jstring key)
UNSET(getTTAPPID, jstring key)
UNSET(getTTBannerID, jstring key)
UNSET(getTTRewardID, jstring key)
UNSET(getTTSplashID, jstring key)
UNSET(getGDTAPPID, jstring key)
UNSET(getGDTBannerID, jstring key)
UNSET(getGDTBanner2ID, jstring key)
UNSET(getGDTRewardID, jstring key)
UNSET(getGDTNativeID, jstring key)
UNSET(getGDTSplashID, jstring key)
UNSET(getUmengPushSecretKey, jstring key)
UNSET(getShareKey, jstring key, jint i)
UNSET(getShareValue, jstring key, jint i)
