@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_notification_settings

import android.app.Activity
import android.view.View
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.guard.vicohome.R

// The views of layout/activity_notification_settings.xml that the callers importing this package use, looked up by id
// on each access. As with the removed synthetic plugin, a view that is not there (no content
// view set yet, a fragment without its view) is returned as null and fails only when used.
private fun <T> Activity.syntheticView(id: Int): T = findViewById<View>(id) as T

val Activity.item_car_come: CommonChooseItemView get() = syntheticView(R.id.item_car_come)
val Activity.item_car_enter: CommonChooseItemView get() = syntheticView(R.id.item_car_enter)
val Activity.item_car_leave: CommonChooseItemView get() = syntheticView(R.id.item_car_leave)
val Activity.item_car_mark: View get() = syntheticView(R.id.item_car_mark)
val Activity.item_cars: SettingItemView get() = syntheticView(R.id.item_cars)
val Activity.item_cars_notification: View get() = syntheticView(R.id.item_cars_notification)
val Activity.item_other: SettingItemView get() = syntheticView(R.id.item_other)
val Activity.item_other_notification: CommonChooseItemView get() = syntheticView(R.id.item_other_notification)
val Activity.item_package: SettingItemView get() = syntheticView(R.id.item_package)
val Activity.item_package_down: CommonChooseItemView get() = syntheticView(R.id.item_package_down)
val Activity.item_package_exist: CommonChooseItemView get() = syntheticView(R.id.item_package_exist)
val Activity.item_package_notification: View get() = syntheticView(R.id.item_package_notification)
val Activity.item_package_up: CommonChooseItemView get() = syntheticView(R.id.item_package_up)
val Activity.item_people: SettingItemView get() = syntheticView(R.id.item_people)
val Activity.item_people_notification: CommonChooseItemView get() = syntheticView(R.id.item_people_notification)
val Activity.item_pet: SettingItemView get() = syntheticView(R.id.item_pet)
val Activity.item_pet_notification: CommonChooseItemView get() = syntheticView(R.id.item_pet_notification)
