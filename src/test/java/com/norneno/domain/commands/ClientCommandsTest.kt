/*
 * Drives the client-side commands end to end under Robolectric, against the server named by
 * server.url; App.onCreate wires the preference stores before the tests. Most tests sign in
 * through the helper, which leaves the session id in ClientSession so RestClient sends it as the
 * Session header. The tests then check both the replies and what the commands saved. Random names
 * and offer ids keep values left by earlier orders or updates from satisfying the assertions.
 */
package com.norneno.domain.commands

import app.core.data.session.ClientSession
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norneno.App
import com.norneno.data.dto.specialOffers.SpecialOffer
import com.norneno.data.dto.specialOffers.SpecialOfferError
import com.norneno.presentation.feature.feedback.view.FeedbackViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.random.Random

/** Runs against the stand-in server in stubs/, which .ci/run starts. */
@RunWith(RobolectricTestRunner::class)
class ClientCommandsTest {

    /**
     * The run's result is ignored; the helper returns whatever session id is saved afterwards,
     * which may be one left by an earlier sign-in.
     */
    private fun signIn(phone: String, code: String): String? {
        val json = JsonObject()
        json.addProperty("phone", phone)
        json.addProperty("code", code)
        SignInCommand(json).run()
        return ClientSession.getSessionId()
    }

    /**
     * Builds an order body of the form {"offers": [offerId]}.
     */
    private fun order(offerId: Int): JsonObject {
        val order = JsonObject()
        val offers = JsonArray()
        offers.add(offerId)
        order.add("offers", offers)
        return order
    }

    @Test
    fun appStartsAndReachesServer() {
        // Robolectric creates App, so onCreate has set every store's preferences before any
        // command runs.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(SimpleSuccessCommand().run().isSuccess)
    }

    @Test
    fun signInSavesSessionIdOnlyForKnownPhoneAndCode() {
        val session = signIn("+15550001", "1111")
        assertTrue(session!!.isNotEmpty())
        // A wrong code must not replace the saved id, so the same id comes back.
        assertEquals(session, signIn("+15550001", "9999"))
    }

    @Test
    fun clientInfoAndUpdateSaveTheSessionsClient() {
        // Before any sign-in in this test, the reply is an error and no client may be saved.
        assertTrue(ClientInfoCommand().run().isError)
        assertNull(ClientSession.getClient())

        signIn("+15550001", "1111")
        ClientInfoCommand().run()
        assertEquals("Ann", ClientSession.getClient()!!.name)

        signIn("+15550002", "2222")
        // The random suffix ensures that a name saved by an earlier run cannot pass the check.
        val name = "Bob " + Random.nextInt()
        UpdateClientCommand(name, "2000-02-02").run()
        // After signing in with the second phone, the saved client switches to id 2.
        assertEquals(2, ClientSession.getClient()!!.id)
        assertEquals(name, ClientSession.getClient()!!.name)
        assertEquals("2000-02-02", ClientInfoCommand().run().data!!.dateOfBirth)
    }

    @Test
    fun addressesAreTheSavedClients() {
        signIn("+15550001", "1111")
        // Saves client 1 into ClientSession first; both returned addresses must carry client_id 1.
        ClientInfoCommand().run()
        val addresses = AddressesCommand().run().data!!.asJsonArray
        assertEquals(2, addresses.size())
        assertTrue(addresses.all { it.asJsonObject["client_id"].asInt == 1 })
        assertEquals("Elm Rd 9", AddressCommand(3).run().data!!.asJsonObject["street"].asString)
        // An unknown address id yields an error reply, not empty data.
        assertTrue(AddressCommand(99).run().isError)
    }

    @Test
    fun feedbackIsTheClientsForFeedbackUserElseEveryones() {
        val session = signIn("+15550001", "1111")!!
        // FEEDBACK_USER with no filter on page 1 returns the signed-in client's two entries.
        assertEquals(2, FeedbackCommand(FeedbackViewType.FEEDBACK_USER, 1, null).run().feedBacks!!.size)
        // FEEDBACK_ALL filtered by cold must match exactly one entry.
        val cold = FeedbackCommand(FeedbackViewType.FEEDBACK_ALL, 1, "cold").run().feedBacks!!
        assertEquals("Cold soup", cold.single().asJsonObject["text"].asString)

        assertEquals(1, OrderFeedbackCommand().run().data!!.asJsonArray.size())
        // The saved session id serves as the notifications token.
        assertEquals(1, NotificationsCommand(session, 1).run().data!!.asJsonArray.size())
        assertTrue(NotificationsCommand("unknown", 1).run().isError)
    }

    @Test
    fun ordersReachHistoryAndWebOrdersGetATransaction() {
        signIn("+15550002", "2222")
        // order_id stays a JsonElement, and JsonElement equality compares values, so any() below
        // can find it in the history.
        val id = SendOrderCommand(order(1)).run().data!!.asJsonObject["order_id"]
        // The history is fetched for client "2" from offset 0.
        val history = OrderHistoryCommand("2", 0).run().data!!.asJsonArray
        assertTrue(history.any { it.asJsonObject["id"] == id })

        val transaction = SendWebOrderCommand(order(1)).run().data!!.asJsonObject["transaction_id"].asString
        val check = TransactionCheckCommand(transaction).run().data!!.asJsonObject
        // A new web order's transaction reports the state pending.
        assertEquals("pending", check["state"].asString)
        assertTrue(TransactionCheckCommand("unknown").run().isError)
    }

    @Test
    fun offerReuseFailsOnceTheClientsOrdersHoldTheOffer() {
        signIn("+15550001", "1111")
        val offer = SpecialOffer()
        // A random id of 1000 or more keeps earlier orders from already holding this offer.
        offer.id = Random.nextInt(1000, Int.MAX_VALUE)
        // Presetting PROMO_COUNT shows that a passing check resets the error to NONE.
        offer.onlineOfferError = SpecialOfferError.PROMO_COUNT
        assertTrue(OfferReuseCommand(offer).run().isSuccess)
        assertEquals(SpecialOfferError.NONE, offer.onlineOfferError)

        // Once an order holds the offer, the reuse check fails and records PROMO_REUSE.
        SendOrderCommand(order(offer.id)).run()
        assertFalse(OfferReuseCommand(offer).run().isSuccess)
        assertEquals(SpecialOfferError.PROMO_REUSE, offer.onlineOfferError)

        // With reuse set, the offer passes even though an order already holds it.
        offer.reuse = true
        assertTrue(OfferReuseCommand(offer).run().isSuccess)
    }

    @Test
    fun promoCodePassesWhileItsCountLasts() {
        val offer = SpecialOffer()
        // With a count of 1, the code SALE passes.
        offer.promoCodeCount = 1
        offer.promoCode = "SALE"
        assertTrue(PromoCodeCheckCommand(offer).run().isSuccess)

        // The code GONE fails, and the error becomes PROMO_COUNT.
        offer.promoCode = "GONE"
        assertFalse(PromoCodeCheckCommand(offer).run().isSuccess)
        assertEquals(SpecialOfferError.PROMO_COUNT, offer.onlineOfferError)

        // With a count of 0, the same code GONE passes, and the error returns to NONE.
        offer.promoCodeCount = 0
        assertTrue(PromoCodeCheckCommand(offer).run().isSuccess)
        assertEquals(SpecialOfferError.NONE, offer.onlineOfferError)
    }

    @Test
    fun emailAndFavoritesAreRecorded() {
        assertTrue(EmailCommand("ann@example.com").run().isSuccess)
        val favorite = JsonObject()
        favorite.addProperty("food_id", 100)
        // The reply echoes the posted favorite; JsonObject equality compares members.
        assertEquals(favorite, UpdateFavoriteCommand(favorite).run().data)
    }
}
