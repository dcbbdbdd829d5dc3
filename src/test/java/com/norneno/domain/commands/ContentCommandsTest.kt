/*
 * Checks the menu, content and settings commands under Robolectric against the server named by
 * server.url. The menu helper picks a district through the app preferences and runs
 * BranchDataCommand, whose reply the tests check for indexes, resolved links, saved regional
 * settings and reuse of the cached copy. The remaining tests cover the default cache key,
 * per-locale about text, translations, vacancies, version, FoodItemsCache and ModelBinder.
 */
package com.norneno.domain.commands

import app.binding.ItemHolder
import app.binding.ModelBinder
import app.core.data.local.session.SyncClock
import app.core.data.local.settings.SettingsStore
import com.norneno.data.ws.response.FoodItemsResponse
import com.norneno.data.ws.response.LocationsResponse
import com.norneno.domain.cache.FoodItemsCache
import com.norneno.domain.cache.ResponseCacheWriter
import com.norneno.domain.exception.EmptyFoodException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Runs against the stand-in server in stubs/, which .ci/run starts. */
@RunWith(RobolectricTestRunner::class)
class ContentCommandsTest {

    /**
     * commit stores district_id synchronously in the same preferences SyncClock reads, so the
     * command that follows asks for this district.
     */
    private fun menu(district: Int): FoodItemsResponse {
        SyncClock.prefs.edit().putInt("district_id", district).commit()
        return BranchDataCommand().run()
    }

    @Test
    fun menuOfTheStoredDistrictIsIndexedAndLinked() {
        val menu = menu(1)
        // Categories and items carry indexes 0 and 1, in list order.
        assertEquals(listOf(0, 1), menu.categories!!.map { it.index })
        assertEquals(listOf(0, 1), menu.items!!.map { it.index })
        // The second item's labels come back as Label objects with ids 1 and 2.
        assertEquals(listOf(1, 2), menu.items!![1].labels.map { it.id })
        assertEquals(listOf(true, false, false), menu.regionalSettings!!.payments!!.map { it.isGooglePay })
        // The regional settings are also stored through SettingsStore, and Gson writes the Kotlin
        // field name isGooglePay into that JSON.
        assertTrue(SettingsStore.prefs.getString("regional_settings", "")!!.contains("isGooglePay"))

        val ids = menu.specialOffers!!.single().ids!!
        val free = ids.action!!.itemsCart.single()
        assertEquals(2002, free.parameter.parameterId)
        // The free cart item points at the very Food object in items, not at a copy.
        assertSame(menu.items!![1], free.food)
        assertTrue(free.freeItem)
        assertEquals(7, free.offerId)
        assertEquals(listOf(20), ids.action!!.categoriesFood.map { it.id })
        // The condition links category 10, while the action above links category 20.
        assertEquals(listOf(10), ids.condition!!.categoriesFood.map { it.id })
    }

    @Test
    fun menuWithoutItemsThrowsAndUnknownDistrictIsAnError() {
        // A district-2 menu without items makes run throw EmptyFoodException; district 3 yields an
        // error reply instead.
        assertThrows(EmptyFoodException::class.java) { menu(2) }
        assertTrue(menu(3).isError)
    }

    @Test
    fun keyedCommandGetsItsSavedCopyWhenNothingChanged() {
        val fresh = menu(1)
        // The first run gets the full menu, which run saves under the command's key with the
        // current time.
        assertFalse(fresh.isCache)
        // The second run sends that save time; the server flags cache, and run returns the saved
        // copy, which keeps the item indexes.
        val cached = menu(1)
        assertTrue(cached.isCache)
        assertEquals(fresh.items!!.size, cached.items!!.size)
        assertEquals(1, cached.items!![1].index)

        // An error reply is never saved, so savedAt finds no time and gives 0.
        assertTrue(ClientInfoCommand().run().isError)
        assertEquals(0L, ResponseCacheWriter.savedAt(ClientInfoCommand().getKey()))
    }

    @Test
    fun locationsUpdateCacheWritesThemThroughResponseCacheWriter() {
        // With updateCache set, the reply ends up under the default key, the simple class name
        // LocationsResponse.
        val locations = LocationsCommand(updateCache = true).run()
        val written = ResponseCacheWriter.read("LocationsResponse", LocationsResponse::class.java)
        assertEquals(locations.data, written!!.data)
    }

    @Test
    fun aboutIsPerLanguage() {
        val default = Locale.getDefault()
        try {
            // Locale.GERMANY makes BaseCommand.locale de_DE, so the German text comes back; the
            // finally block restores the default for later tests.
            Locale.setDefault(Locale.GERMANY)
            assertEquals("Wir kochen und liefern.", AboutCommand().run().data!!.asString)
            Locale.setDefault(Locale.US)
            assertEquals("We cook and deliver.", AboutCommand().run().data!!.asString)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun translationsVacanciesAndVersion() {
        // The translations are keyed first by language code, then by word.
        assertEquals("Warenkorb", TranslationCommand().run().data!!.asJsonObject["de"].asJsonObject["cart"].asString)
        assertEquals(1, VacanciesCommand().run().data!!.asJsonArray.size())
        assertTrue(VersionCommand().run().data!!.asJsonObject["update"].asBoolean)
    }

    @Test
    fun foodItemsCacheHoldsOneMenuUntilCleared() {
        val menu = FoodItemsResponse()
        FoodItemsCache.updateFoodItemsResponse(menu)
        // The cache returns the very instance stored, not a copy.
        assertSame(menu, FoodItemsCache.getFoodItemsResponse())
        FoodItemsCache.clear()
        assertNull(FoodItemsCache.getFoodItemsResponse())
    }

    @Test
    fun modelBinderPutsTheCommandIntoItsHolder() {
        val holder = ItemHolder()
        val command = AboutCommand()
        ModelBinder.bind(holder, command)
        // bind stores the given command itself in the holder's field.
        assertSame(command, holder.command)
    }
}
