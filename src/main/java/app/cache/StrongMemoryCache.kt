package app.cache

/** The strong-reference part of the image memory cache. */
interface StrongMemoryCache
