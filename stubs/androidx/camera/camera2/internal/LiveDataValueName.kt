/* The value of a LiveData (lifecycle, served) under the short member name androidx.camera.camera2.internal.D_2 reads it by (d). */
package androidx.camera.camera2.internal

fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value
