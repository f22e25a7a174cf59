/* Stand-in for a feature callback role that androidx.camera.camera2.internal.X_2 implements; no member of it is called through it. */
package feature

interface FeatureCallback
