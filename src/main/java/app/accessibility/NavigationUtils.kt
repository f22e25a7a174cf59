package app.accessibility

/** The app's navigation helper under the name the profile's action observer calls it by. */
typealias NavigationUtils = navigation.NavigationHelper
