/* Stand-in for the native library api-keys: each getter of ApiLibrary answers from an environment variable; it holds no real key. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *unset) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : unset);
}

#define GETTER(fun, name, unset) \
    JNIEXPORT jstring JNICALL Java_com_syribex_flyakeed_Libraries_ApiLibrary_##fun(JNIEnv *env, jobject self) { \
        return setting(env, name, unset); \
    }

/* base URLs: one service a port on loopback; dev, staging and prod share a setting */
GETTER(productionBaseUrl, "FLYAKEED_BASE_URL", "http://127.0.0.1:18080/")
GETTER(devBaseUrl, "FLYAKEED_BASE_URL", "http://127.0.0.1:18080/")
GETTER(stagingBaseUrl, "FLYAKEED_BASE_URL", "http://127.0.0.1:18080/")
GETTER(prodBaseUrlHotel, "FLYAKEED_HOTELS_URL", "http://127.0.0.1:18081/")
GETTER(devBaseUrlHotel, "FLYAKEED_HOTELS_URL", "http://127.0.0.1:18081/")
GETTER(stagingBaseUrlHotel, "FLYAKEED_HOTELS_URL", "http://127.0.0.1:18081/")
GETTER(prodSocketBaseUrl, "FLYAKEED_SOCKET_URL", "http://127.0.0.1:18082/")
GETTER(devSocketBaseUrl, "FLYAKEED_SOCKET_URL", "http://127.0.0.1:18082/")
GETTER(cloudAkeederProd, "FLYAKEED_CLOUD_URL", "http://127.0.0.1:18083/")
GETTER(cloudAkeederDev, "FLYAKEED_CLOUD_URL", "http://127.0.0.1:18083/")
GETTER(prodBaseUrlMobileWeb, "FLYAKEED_MOBILE_WEB_URL", "http://127.0.0.1:18084/")
GETTER(devBaseUrlMobileWeb, "FLYAKEED_MOBILE_WEB_URL", "http://127.0.0.1:18084/")
GETTER(stagingBaseUrlMobileWeb, "FLYAKEED_MOBILE_WEB_URL", "http://127.0.0.1:18084/")
GETTER(devFaqBaseUrlMobileWeb, "FLYAKEED_FAQ_URL", "http://127.0.0.1:18084/")
GETTER(geStaticMapUrl, "FLYAKEED_STATIC_MAP_URL", "http://127.0.0.1:18085/staticmap")

/* keys and tokens: only what the settings give */
GETTER(getTokenToBeTested, "FLYAKEED_TEST_TOKEN", "")
GETTER(cpn, "FLYAKEED_CLOUD_PROJECT_NUMBER", "0")
GETTER(grk, "FLYAKEED_RECAPTCHA_SITE_KEY", "")
GETTER(g, "FLYAKEED_DB_PASSPHRASE", "")
GETTER(gn, "FLYAKEED_INTEGRITY_NONCE", "")
GETTER(getMapApiKey, "FLYAKEED_MAP_API_KEY", "")
GETTER(getHashPinnedPublicKey, "FLYAKEED_PINNED_KEY_HASH", "")
