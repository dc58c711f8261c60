// Stands in for the app's backend (its server can't be reached here): a small HTTP server on 127.0.0.1 at a free
// port, one path per endpoint the app calls (named after the com.bp.tracker.network.ApiService methods), answering
// {"code": 0, "data": ...}. It keeps the records uploaded to it and returns them on sync, serves the content lists
// from the JSON files in data/ beside it, holds the accounts of data/accounts.json (third-party login adds one it
// doesn't know, delete-account removes the signed-in one), and answers the AI doctor from
// data/ai_doctor.json (no model here: the topics its question names). Its pay center takes a purchase of one of the
// goods (a token once, for one user) and makes that user (or the device's guest) VIP with it.
// Start: BackendServer.start(), then point api.RepositoryHelper.baseUrl at BackendServer.baseUrl.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress

object BackendServer {
    private const val PAGE = 30
    private const val NEWS_PAGE = 6
    private val gson = Gson()
    private var server: HttpServer? = null

    // Accounts by third-party account id; the one signed in (null: the device's guest)
    private val accounts = LinkedHashMap<String, JsonObject>()
    private var current: JsonObject? = null
    private var nextUserId = 1L

    // Uploaded records by user id: each with its kind (bp_list, bs_list, hr_list) and the sequence it was kept at
    private val records = HashMap<Long, MutableList<JsonObject>>()
    private var sequence = 0L
    private var nextSid = 1L
    private val feedback = ArrayList<String>()
    private val answers = ArrayList<JsonObject>()
    private var guestPower: JsonObject? = null
    private val purchaseTokens = HashMap<String, Long>()

    // The app version it publishes and the goods it sells (data/version.json's and goods.json's until others are set)
    @Volatile var version: JsonElement? = null
    @Volatile var goods: JsonElement? = null

    val baseUrl: String
        get() = "http://127.0.0.1:" + server!!.address.port + "/"

    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            load()
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
        }
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun load() {
        accounts.clear()
        records.clear()
        current = null
        guestPower = null
        purchaseTokens.clear()
        version = null
        goods = null
        for (account in data("accounts.json").asJsonArray) {
            val user = account.asJsonObject
            accounts[user["account_id"].asString] = user
            nextUserId = maxOf(nextUserId, user["id"].asLong + 1)
        }
    }

    private fun data(name: String): JsonElement =
        InputStreamReader(BackendServer::class.java.getResourceAsStream("data/$name")!!, Charsets.UTF_8).use {
            JsonParser.parseReader(it)
        }

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val req = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            val path = exchange.requestURI.path.substringAfterLast('/')
            synchronized(this) { answer(path, req) }
        } catch (e: Exception) {
            500 to JsonObject()
        }
        val bytes = gson.toJson(reply).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: JsonElement) = 200 to JsonObject().apply {
        addProperty("code", 0)
        add("data", data)
    }

    private fun failed(code: Int) = 200 to JsonObject().apply { addProperty("code", code) }

    private fun obj(vararg pairs: Pair<String, JsonElement>) = JsonObject().apply { pairs.forEach { add(it.first, it.second) } }

    private fun answer(path: String, req: JsonObject): Pair<Int, JsonObject> = when (path) {
        "init" -> ok(user())
        "loginByThird" -> {
            val accountId = req["account_id"].asString
            current = accounts.getOrPut(accountId) {
                JsonObject().apply {
                    addProperty("id", nextUserId++)
                    addProperty("account_id", accountId)
                    addProperty("type", req["type"].asInt)
                }
            }
            ok(user())
        }
        "deleteAccount" -> {
            val signedIn = current
            if (signedIn == null) {
                failed(1)
            } else {
                accounts.remove(signedIn["account_id"].asString)
                records.remove(signedIn["id"].asLong)
                current = null
                ok(JsonObject())
            }
        }
        "fetchUserPower" -> ok(obj("user_power" to (current?.get("user_power") ?: guestPower ?: obj("is_vip" to gson.toJsonTree(0)))))
        "payCenterAck" -> {
            val productId = req["product_id"].asString
            val token = req["purchase_token"].asString
            if ((goods ?: data("goods.json")).asJsonArray.none { it.asJsonObject["product_id"].asString == productId }) {
                failed(2)
            } else if (purchaseTokens.getOrPut(token) { userId() } != userId()) {
                failed(3)
            } else {
                val power = obj("is_vip" to gson.toJsonTree(1), "item_id" to gson.toJsonTree(productId))
                current?.add("user_power", power) ?: run { guestPower = power }
                ok(power)
            }
        }
        "uploadData" -> {
            val kept = records.getOrPut(userId()) { ArrayList() }
            for (kind in listOf("bp_list", "bs_list", "hr_list")) {
                for (item in req.getAsJsonArray(kind) ?: JsonArray()) {
                    val record = item.asJsonObject.deepCopy()
                    val cid = record["cid"].asLong
                    kept.removeAll { it["kind"].asString == kind && it["record"].asJsonObject["cid"].asLong == cid }
                    if (record["sid"].asLong == 0L) record.addProperty("sid", nextSid++)
                    kept.add(JsonObject().apply {
                        addProperty("kind", kind)
                        addProperty("sequence", ++sequence)
                        add("record", record)
                    })
                }
            }
            ok(JsonObject())
        }
        "syncData" -> {
            val after = req["last_sequence"].asLong
            val newer = records[userId()].orEmpty().filter { it["sequence"].asLong > after }.sortedBy { it["sequence"].asLong }
            val page = newer.take(PAGE)
            val content = JsonObject()
            for (kind in listOf("bp_list", "bs_list", "hr_list")) {
                content.add(kind, JsonArray().apply { page.filter { it["kind"].asString == kind }.forEach { add(it["record"]) } })
            }
            ok(JsonObject().apply {
                add("sync_data", content)
                addProperty("max_sequence", page.lastOrNull()?.get("sequence")?.asLong ?: after)
                addProperty("more", if (newer.size > page.size) 1 else 0)
            })
        }
        "askAiDoctor" -> {
            // No model here: the answer is made of the data file's topics that the question names (or its
            // fallback), closed by its caution; the context is the questions so far
            val question = req["ask_content"].asString
            val before = req["context"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val doctor = data("ai_doctor.json").asJsonObject
            val asked = question.lowercase()
            val topics = doctor.getAsJsonArray("topics").map { it.asJsonObject }
                .filter { topic -> topic.getAsJsonArray("keywords").any { asked.contains(it.asString) } }
                .map { it["answer"].asString }
            val answer = (topics.ifEmpty { listOf(doctor["fallback"].asString) } + doctor["caution"].asString)
            ok(JsonObject().apply {
                addProperty("answer", answer.joinToString("\n\n"))
                addProperty("context", if (before.isEmpty()) question else before + "\n" + question)
                addProperty("timestamp", System.currentTimeMillis() / 1000)
            })
        }
        "aiDoctorFeedback" -> {
            // Kept; the answer tells how many have come in
            feedback.add(req["content"].asString)
            ok(obj("count" to gson.toJsonTree(feedback.size)))
        }
        "getQuizModuleList" -> ok(obj("list" to data("quiz_modules.json")))
        "submitAnswers" -> {
            // The result is the sum of the chosen options' indexes
            answers.add(req)
            ok(obj("result" to gson.toJsonTree(req.getAsJsonArray("list").sumOf { it.asJsonObject["idx"].asInt })))
        }
        "sleepArticleList" -> {
            val category = req["category"].asInt
            ok(obj("list" to JsonArray().apply {
                data("articles.json").asJsonArray.filter { it.asJsonObject["category"].asInt == category }.forEach { add(it) }
            }))
        }
        "newsList" -> {
            // A category's news, newest first, NEWS_PAGE at a time; the cursor is the index of the next page
            val all = data("news.json").asJsonArray.filter { it.asJsonObject["category"].asString == req["category"].asString }
                .sortedByDescending { it.asJsonObject["publishTime"].asLong }
            val from = req["cursor"].asString.toIntOrNull() ?: 0
            val to = minOf(all.size, from + NEWS_PAGE)
            ok(obj("list" to JsonArray().apply { all.subList(minOf(from, to), to).forEach { add(it) } },
                "cursor" to gson.toJsonTree(if (to < all.size) to.toString() else "")))
        }
        "scienceList" -> {
            // Science articles by page (from 1), NEWS_PAGE a page
            val all = data("science.json").asJsonArray.toList()
            val from = minOf(all.size, (req["page"].asInt - 1) * NEWS_PAGE)
            ok(obj("list" to JsonArray().apply { all.subList(from, minOf(all.size, from + NEWS_PAGE)).forEach { add(it) } }))
        }
        "scienceDetail" -> {
            // A science article with its text
            val article = data("science.json").asJsonArray.firstOrNull { it.asJsonObject["newsId"].asLong == req["id"].asLong }
            if (article == null) failed(1) else ok(obj("id" to article.asJsonObject["newsId"], "title" to article.asJsonObject["title"],
                "type" to article.asJsonObject["type"], "content" to article.asJsonObject["content"]))
        }
        "dreamDetail" -> {
            val dream = data("dreams.json").asJsonArray.firstOrNull { it.asJsonObject["id"].asLong == req["id"].asLong }
            if (dream == null) failed(1) else ok(dream)
        }
        "fetchSound" -> ok(data("sounds.json"))
        "queryPayGoods" -> ok(obj("goods" to (goods ?: data("goods.json"))))
        "getVersion" -> ok(version ?: data("version.json"))
        else -> 404 to JsonObject()
    }

    private fun userId(): Long = current?.get("id")?.asLong ?: 0L

    private fun user() = obj("user" to obj("id" to gson.toJsonTree(userId())))
}
