/*
 * Maps single-bit integer codes to readable names for codec profiles and levels, and holds a
 * pattern that pulls a run of digits out of a string. Each key is one bit value, so looking up a
 * combined mask with several bits set returns null, and callers must test bits one at a time. The
 * pattern matches "L41" and captures "41", but it rejects "AB1" and "5a". The maps are plain
 * HashMaps inside an object, so every caller shares the same instances.
 */
package unnamed

import java.util.regex.Pattern

object VideoCodecTables {
  /**
   * The keys double from 1 to 524288, with one key per level and no gaps.
   */
  val avcLevels:HashMap<Int, String> = hashMapOf(
      1 to "AVCLevel1", 2 to "AVCLevel1b", 4 to "AVCLevel11", 8 to "AVCLevel12", 16 to "AVCLevel13",
      32 to "AVCLevel2", 64 to "AVCLevel21", 128 to "AVCLevel22", 256 to "AVCLevel3",
      512 to "AVCLevel31", 1024 to "AVCLevel32", 2048 to "AVCLevel4",
      4096 to "AVCLevel41", 8192 to "AVCLevel42", 16384 to "AVCLevel5", 32768 to "AVCLevel51",
      65536 to "AVCLevel52", 131072 to "AVCLevel6", 262144 to "AVCLevel61", 524288 to "AVCLevel62"
  )

  /**
   * The keys jump from 64 to 65536, so codes in between, such as 128, have no name here.
   */
  val avcProfiles:HashMap<Int, String> = hashMapOf(
      1 to "AVCProfileBaseline", 2 to "AVCProfileMain",
      4 to "AVCProfileExtended", 8 to "AVCProfileHigh", 16 to "AVCProfileHigh10",
      32 to "AVCProfileHigh422", 64 to "AVCProfileHigh444",
      65536 to "AVCProfileConstrainedBaseline", 524288 to "AVCProfileConstrainedHigh"
  )

  val dolbyVisionLevels:HashMap<Int, String> = hashMapOf(
      1 to "DolbyVisionLevelHd24", 2 to "DolbyVisionLevelHd30", 4 to "DolbyVisionLevelFhd24",
      8 to "DolbyVisionLevelFhd30", 16 to "DolbyVisionLevelFhd60",
      32 to "DolbyVisionLevelUhd24", 64 to "DolbyVisionLevelUhd30", 128 to "DolbyVisionLevelUhd48",
      256 to "DolbyVisionLevelUhd60",
      512 to "DolbyVisionLevelUhd120", 1024 to "DolbyVisionLevel8k30", 2048 to "DolbyVisionLevel8k60"
  )

  val dolbyVisionProfiles:HashMap<Int, String> = hashMapOf(
      1 to "DolbyVisionProfileDvavPer", 2 to "DolbyVisionProfileDvavPen",
      4 to "DolbyVisionProfileDvheDer", 8 to "DolbyVisionProfileDvheDen",
      16 to "DolbyVisionProfileDvheDtr", 32 to "DolbyVisionProfileDvheStn",
      64 to "DolbyVisionProfileDvheDth", 128 to "DolbyVisionProfileDvheDtb",
      256 to "DolbyVisionProfileDvheSt", 512 to "DolbyVisionProfileDvavSe", 1024 to "DolbyVisionProfileDvav110"
  )

  /**
   * Some names carry an alias in parentheses, and the alias is part of the returned string.
   */
  val dtsHdProfiles:HashMap<Int, String> = hashMapOf(
      1 to "DTS_HDProfileHRA", 2 to "DTS_HDProfileLBR(DTS:Express)", 4 to "DTS_HDProfileMA"
  )

  val dtsUhdProfiles:HashMap<Int, String> = hashMapOf(
      1 to "DTS_UHDProfileP1", 2 to "DTS_UHDProfileP2(DTS:X)", 4 to "DTS_UHDProfileP3(DTS:Y)"
  )

  /**
   * Each level takes two adjacent bits, Main tier first. For example, 1024 is Main tier level 4
   * and 2048 is High tier level 4.
   */
  val hevcTierLevels:HashMap<Int, String> = hashMapOf(
      1 to "HEVCMainTierLevel1", 2 to "HEVCHighTierLevel1",
      4 to "HEVCMainTierLevel2", 8 to "HEVCHighTierLevel2",
      16 to "HEVCMainTierLevel21", 32 to "HEVCHighTierLevel21",
      64 to "HEVCMainTierLevel3", 128 to "HEVCHighTierLevel3",
      256 to "HEVCMainTierLevel31", 512 to "HEVCHighTierLevel31",
      1024 to "HEVCMainTierLevel4", 2048 to "HEVCHighTierLevel4",
      4096 to "HEVCMainTierLevel41", 8192 to "HEVCHighTierLevel41",
      16384 to "HEVCMainTierLevel5", 32768 to "HEVCHighTierLevel5",
      65536 to "HEVCMainTierLevel51", 131072 to "HEVCHighTierLevel51",
      262144 to "HEVCMainTierLevel52", 524288 to "HEVCHighTierLevel52",
      1048576 to "HEVCMainTierLevel6", 2097152 to "HEVCHighTierLevel6",
      4194304 to "HEVCMainTierLevel61", 8388608 to "HEVCHighTierLevel61",
      16777216 to "HEVCMainTierLevel62", 33554432 to "HEVCHighTierLevel62"
  )

  /**
   * Only five codes are named here, so powers of two from 8 to 2048 return null.
   */
  val hevcProfiles:HashMap<Int, String> = hashMapOf(
      1 to "HEVCProfileMain", 2 to "HEVCProfileMain10",
      4 to "HEVCProfileMainStill", 4096 to "HEVCProfileMain10HDR10", 8192 to "HEVCProfileMain10HDR10Plus"
  )

  // An optional single non-digit prefix followed by a captured run of digits.
  val numberPattern:Pattern = Pattern.compile("^\\D?(\\d+)$")
}
