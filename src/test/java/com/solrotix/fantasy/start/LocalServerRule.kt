package com.solrotix.fantasy.start

import localserver.LocalServer
import org.junit.rules.ExternalResource
import java.io.File

/** The local server over `stubs/local-server/files` for the runs of one test class: a `@ClassRule`. */
class LocalServerRule : ExternalResource() {
    private lateinit var server: LocalServer

    override fun before() {
        server = LocalServer(File("stubs/local-server/files"), LocalServer.PORT)
    }

    override fun after() = server.close()
}
