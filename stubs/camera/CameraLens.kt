/*
 * Stand-in name: the selfie camera's lens choice under the name the selfie continuations use:
 * CameraLens = the lens option (events.AnalyticsEvent, holding the camera selector; its two
 * choices are selfie.FrontCameraOption and BackCameraOption).
 */
package camera

typealias CameraLens = events.AnalyticsEvent
