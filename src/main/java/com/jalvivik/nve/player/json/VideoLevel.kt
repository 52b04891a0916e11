/*
 * Lists video level choices: None plus two levels, with no attached data.
 */
package com.jalvivik.nve.player.json

enum class VideoLevel {
    None,
    Level3_1,
    Level4
}
