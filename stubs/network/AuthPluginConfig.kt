/* Stand-in name: the Supabase Auth plugin's config (io.github.jan.supabase.auth.AuthConfig, served), as app/replay/SwitchLambda sets its flowType. */
package network

typealias AuthPluginConfig = io.github.jan.supabase.auth.AuthConfig
