package app.config

/**
 * The chat's remote settings that the chat screen hands to its list adapters and view holders;
 * none of its values are read in this version.
 */
class RemoteConfig
