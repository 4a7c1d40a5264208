// Stands in for the engagement SDK's guides-and-surveys server, which can't be had. Serves each project's guides and
// surveys (Nudge JSON, as engagement.js and the SDK's types read them) from a data file, keyed by API key, and records
// the survey answers posted to it. Data file: system property engagement.data, else stubs/engagement/guides.json.
//   GET  /v1/guides-surveys?api_key=K&user_id=U&device_id=D  -> {"nudges": [live nudges], "themes": {...}}
//   GET  /v1/guides-surveys/<variantId>?api_key=K           -> {"nudge": ...} (drafts too: preview links)
//   POST /v1/guides-surveys?api_key=K  {"nudge": ...}         publishes (adds or replaces by variantId) a nudge
//   POST /v1/survey-responses  {api_key, user_id, variant_id, step_id, block_id, response, ...} -> 201 {"id": n}
//   GET  /v1/survey-responses?api_key=K[&variant_id=V]        -> {"responses": [...]}
package com.norvator.stubs.engagement

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class EngagementServer private constructor(data: JsonObject) {
    private class Project(val nudges: MutableList<JsonObject>, val themes: JsonObject)

    private val projects = data["projects"]?.jsonObject.orEmpty().mapValuesTo(mutableMapOf()) { (_, p) ->
        Project(p.jsonObject["nudges"]?.jsonArray.orEmpty().mapTo(mutableListOf()) { it.jsonObject }, p.jsonObject["themes"]?.jsonObject ?: JsonObject(emptyMap()))
    }
    private val responses = mutableListOf<JsonObject>()

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            synchronized(this) { route(exchange) }
        } catch (e: IllegalArgumentException) {
            400 to error(e.message ?: "bad request")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement> {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = params(exchange.requestURI.rawQuery)
        val post = exchange.requestMethod == "POST"
        val body = if (post) Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }).jsonObject else null
        val key = query["api_key"] ?: body?.get("api_key")?.jsonPrimitive?.contentOrNull
        if (path == "/v1/health") return 200 to buildJsonObject { put("service", SERVICE) }
        if (post && path == "/v1/guides-surveys") {
            val nudge = body?.get("nudge") as? JsonObject ?: throw IllegalArgumentException("nudge missing")
            val id = nudge["variantId"]?.jsonPrimitive?.intOrNull ?: throw IllegalArgumentException("nudge.variantId missing")
            val project = projects.getOrPut(key ?: throw IllegalArgumentException("api_key missing")) { Project(mutableListOf(), JsonObject(emptyMap())) }
            project.nudges.removeAll { it["variantId"]?.jsonPrimitive?.intOrNull == id }
            project.nudges.add(nudge)
            return 201 to buildJsonObject { put("variantId", id) }
        }
        val project = projects[key] ?: return 401 to error("unknown api key")
        return when {
            !post && path == "/v1/guides-surveys" ->
                200 to JsonObject(mapOf("nudges" to JsonArray(project.nudges.filter { it["status"]?.jsonPrimitive?.contentOrNull != "draft" }), "themes" to project.themes))
            !post && path.startsWith("/v1/guides-surveys/") -> {
                val id = path.substringAfterLast('/').toIntOrNull()
                val nudge = project.nudges.firstOrNull { it["variantId"]?.jsonPrimitive?.intOrNull == id }
                if (nudge == null) 404 to error("no guide or survey $id") else 200 to JsonObject(mapOf("nudge" to nudge))
            }
            post && path == "/v1/survey-responses" -> {
                val variantId = body!!["variant_id"]?.jsonPrimitive?.intOrNull
                if (project.nudges.none { it["variantId"]?.jsonPrimitive?.intOrNull == variantId }) return 404 to error("no survey $variantId")
                if (body["block_id"]?.jsonPrimitive?.contentOrNull == null || body["response"] !is JsonObject) throw IllegalArgumentException("block_id and response are required")
                responses.add(JsonObject(body - "api_key" + ("api_key" to JsonPrimitive(key)) + ("received_at" to JsonPrimitive(System.currentTimeMillis()))))
                201 to buildJsonObject { put("id", responses.size) }
            }
            !post && path == "/v1/survey-responses" ->
                200 to JsonObject(mapOf("responses" to JsonArray(responses.filter { r ->
                    r["api_key"]?.jsonPrimitive?.contentOrNull == key &&
                        (query["variant_id"] == null || r["variant_id"]?.jsonPrimitive?.contentOrNull == query["variant_id"])
                }.map { JsonObject(it - "api_key") })))
            else -> 404 to error("no route ${exchange.requestMethod} $path")
        }
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun error(message: String) = buildJsonObject { put("error", message) }

    companion object {
        const val PORT = 18081
        const val URL = "http://127.0.0.1:$PORT"
        private const val SERVICE = "engagement-stand-in"
        private var http: HttpServer? = null

        /**
         * Starts the server on 127.0.0.1:18081 unless it already runs, here or in another class loader of this
         * process (Robolectric gives each test class its own); returns its base URL.
         */
        @JvmStatic
        @Synchronized
        fun start(): String {
            if (http != null || running()) return URL
            val file = File(System.getProperty("engagement.data") ?: "stubs/engagement/guides.json")
            val server = EngagementServer(Json.parseToJsonElement(file.readText()).jsonObject)
            http = try {
                HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0)
            } catch (e: BindException) {
                if (running()) return URL else throw e
            }.apply {
                createContext("/") { server.handle(it) }
                start()
            }
            return URL
        }

        private fun running(): Boolean = try {
            val connection = URI("$URL/v1/health").toURL().openConnection() as HttpURLConnection
            connection.connectTimeout = 500
            connection.inputStream.use { it.readBytes().decodeToString().contains(SERVICE) }
        } catch (e: IOException) {
            false
        }
    }
}
