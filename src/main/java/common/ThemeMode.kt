package common

/** How the app's screens pick light or dark colours; stored by name as theme_mode. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
