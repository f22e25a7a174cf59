/*
 * Stand-in name: Glide's OkHttp URL loader factory (served, glide okhttp3-integration) under the
 * short name app.dispatch6.ActionHolder registers it by.
 */
package m4

typealias b_2 = com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory
