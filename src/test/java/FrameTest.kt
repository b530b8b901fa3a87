/*
 * Runs one stubbed frame with the README's example arguments and config and compares the printed
 * draw summaries. It also counts draws for some config switches. draw writes the config file, or
 * deletes it when the text is empty so defaults apply, then runs frame and deletes the file.
 */
package net.minecraft.client.main

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class FrameTest {
    private val readme = File("README.md").readText()
    /**
     * The arguments are the quoted text after the README's first args=", split on spaces.
     */
    private val example = readme.substringAfter("args=\"").substringBefore("\"").split(" ")

    private fun draw(config: String, args: List<String> = example) = File("config/bahalo.json").run {
        parentFile.mkdir()
        writeText(config)
        if(config.isEmpty()) delete()
        // frame reads the file during Entry's init, so the file is written before the call and
        // deleted only afterwards.
        frame(args).map { it.toString() }.also { delete() }
    }

    @Test
    fun readmeExample() = assertEquals(listOf(
        "beacon_beam 4 602.22..602.78 64.00..1088.00 0.22..0.78 ff0000ff..ff0000ff",
        "lightning 400 599.25..605.75 65.00..65.00 -2.75..3.75 ff0000ff..ff0000ff",
        "lightning 400 602.22..603.72 65.01..65.01 -3.21..-1.71 ff0000ff..ff0000ff",
        "beacon_beam 4 0.30..0.70 64.00..1088.00 0.30..0.70 00ff00ff..00ff00ff",
        "lightning 800 7.75..10.25 65.50..65.50 -1.25..1.25 ffffff00..fffffffd"
    ), draw(readme.substringAfter("```json").substringBefore("```")))

    // No file means the defaults; it leaves only the example's beacons cached.
    @Test
    fun rules() {
        assertEquals(0, draw("""{"special": {"clientCache": false}}""").size)
        assertEquals(2, draw("", listOf("0,64,0,1,", "602,64,3,1,0000ff")).size)
        assertEquals(2, draw("""{"special": {"combineBeacon": false}}""", listOf("602,64,3,1,")).size)
    }
}
