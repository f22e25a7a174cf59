/*
 * Exposes the follower API that the follower fetch and sync classes call.
 */
package app.sync

import app.api.FollowerApi

class FollowerRepository(val followerApi: FollowerApi)
