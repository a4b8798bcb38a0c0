package com.velrovan.kjvbible.navigation

/** The app's navigation routes. */
sealed class Screen(val route: String) {
    object onboard : Screen("onboard")
    object home : Screen("home")
    object search : Screen("search")
    object menu : Screen("menu")
    object hambarMenuScreen : Screen("hambarMenuScreen")
    object CalendarScreen : Screen("CalendarScreen")
    object FestivalDetailsScreen : Screen("FestivalDetailsScreen")
    object readingplanshome : Screen("readingplanshome")
    object overAllreadingPlans : Screen("overAllreadingPlans")
    object plansbycategory : Screen("plansbycategory")
    object readingplansdesc : Screen("readingplansdesc")
    object readingplansearchScreen : Screen("readingplansearchScreen")
    object activePlanScreen : Screen("activePlanScreen")
    object completedPlans : Screen("completedPlans")
    object fav : Screen("fav")
    object miracelHome : Screen("miracelHome")
    object mylib : Screen("mylib")
    object newSettingScreen : Screen("newSettingScreen")
    object privacy : Screen("privacy")
    object textquoteseditor : Screen("textquoteseditor")
    object themesixhomeScreen : Screen("themesixhomeScreen")
    object videofav : Screen("videofav")
    object loginscreen : Screen("loginscreen")
}
