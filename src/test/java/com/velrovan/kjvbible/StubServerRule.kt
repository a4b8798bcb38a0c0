package com.velrovan.kjvbible

import org.junit.rules.ExternalResource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the server replacement (stubs/server/StubServer.java) on the port of the app's base_url,
 * once per test run; it stops when the test JVM exits. Its output, with the one-time codes it
 * "sends", goes to target/stub-server.log.
 */
class StubServerRule : ExternalResource() {
    override fun before() = start()

    companion object {
        const val PORT = 8765
        private val log = File("target/stub-server.log")

        @Synchronized
        fun start() {
            // System properties are shared by every Robolectric sandbox of the JVM.
            if (System.getProperty("kjvbible.stubserver") != null) return
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "stubs/server/StubServer.java", PORT.toString())
                .redirectErrorStream(true).redirectOutput(log).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val deadline = System.currentTimeMillis() + 60_000
            while (!log.readText().contains("ready $PORT")) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start: " + log.readText() }
                Thread.sleep(100)
            }
            System.setProperty("kjvbible.stubserver", "$PORT")
        }

        /** The last one-time code the server printed for this e-mail. */
        fun otp(email: String): String =
            log.readLines().last { it.startsWith("OTP $email ") }.substringAfterLast(' ')

        /** Sends a form straight to the server (test setup); returns its JSON answer. */
        fun post(path: String, form: String): String {
            val c = URL("http://127.0.0.1:$PORT/$path").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
    }
}
