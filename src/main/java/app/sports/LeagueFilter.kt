package app.sports

object LeagueFilter {

    val allLeagues = listOf("NFL", "NCAAF", "NBA", "WNBA", "MLB", "NHL")

    /**
     * Same as allLeagues but without WNBA.
     */
    val mainLeagues = listOf("NFL", "NCAAF", "NBA", "MLB", "NHL")

    // Jaani-pehchaani leagues fixed order mein, baaki leagues sorted, aur "TV" sabse aakhir mein.
    fun orderLeagues(rows: List<HomeRow>): List<String> {
        val present = rows.map { it.league }.toSet()
        val ordered = allLeagues.filter { it in present }
        // "TV" is kept out here so it is added once, at the end. Example: {NBA, XFL, TV, NFL}
        // gives [NFL, NBA, XFL, TV].
        val extra = present.filter { it !in allLeagues && it != "TV" }
        val result = ordered + extra.sorted()
        return if ("TV" in present) result + listOf("TV")
        else result
    }
}
