/*
 * Holds a fixed, in-memory catalog of NFL, NBA, MLB, NHL, WNBA and NCAAF teams and resolves
 * free-form team text to a Team. allTeams is built eagerly when the object initializes, and every
 * lookup index over it is lazy, built once on first use. findTeam is the main resolver. It tries
 * an exact full name first, then aliases in a league inferred from context text by leagueFromHint,
 * then single matches by abbreviation, city or nickname, and finally nickname-suffix and
 * city-prefix matching. Alias lookups merge two assignable maps with the built-in aliasIndex,
 * which is fed by aliasPairs.
 */
package app.sports

import java.util.Locale

/**
 * As a Kotlin object, its eager fields initialize once, in declaration order, on first access.
 * Each by-lazy index uses Kotlin's default synchronized mode, so it is computed at most once even
 * when threads race.
 */
object TeamCatalog {
    /**
     * Only these four leagues take part in findTeam's whole-word league scan. WNBA and NCAAF teams
     * exist in allTeams but are not listed here, so that step can never pick them.
     */
    val LEAGUES = listOf("NFL", "NBA", "MLB", "NHL")

    /**
     * Teams are appended block by block, and that order is the catalog order that every grouped
     * index and alias list keeps. Two blocks use "NCAAF", so both sets of college teams share one
     * league code. newTeam's first argument is passed through as the team's color.
     */
    val allTeams: List<Team> = buildList {
        // Each newTeam call yields a Team with an empty league. addTeams rebuilds it with this
        // block's league, so every entry in allTeams carries a league code.
        addTeams(
            "NFL",
            newTeam(0xFF97233F, "ARI", "Arizona Cardinals", "Cardinals"),
            newTeam(0xFFA71930, "ATL", "Atlanta Falcons", "Falcons"),
            newTeam(0xFF241773, "BAL", "Baltimore Ravens", "Ravens"),
            newTeam(0xFF00338D, "BUF", "Buffalo Bills", "Bills"),
            newTeam(0xFF0085CA, "CAR", "Carolina Panthers", "Panthers"),
            newTeam(0xFF0B162A, "CHI", "Chicago Bears", "Bears"),
            newTeam(0xFFFB4F14, "CIN", "Cincinnati Bengals", "Bengals"),
            newTeam(0xFFFF3C00, "CLE", "Cleveland Browns", "Browns"),
            newTeam(0xFF869397, "DAL", "Dallas Cowboys", "Cowboys"),
            newTeam(0xFFFB4F14, "DEN", "Denver Broncos", "Broncos"),
            newTeam(0xFF0076B6, "DET", "Detroit Lions", "Lions"),
            newTeam(0xFFFFB612, "GB", "Green Bay Packers", "Packers"),
            newTeam(0xFF03202F, "HOU", "Houston Texans", "Texans"),
            newTeam(0xFF002C5F, "IND", "Indianapolis Colts", "Colts"),
            newTeam(0xFF006778, "JAX", "Jacksonville Jaguars", "Jaguars"),
            newTeam(0xFFE31837, "KC", "Kansas City Chiefs", "Chiefs"),
            newTeam(0xFFA5ACAF, "LV", "Las Vegas Raiders", "Raiders"),
            newTeam(0xFF0080C6, "LAC", "Los Angeles Chargers", "Chargers"),
            newTeam(0xFF003594, "LAR", "Los Angeles Rams", "Rams"),
            newTeam(0xFF008E97, "MIA", "Miami Dolphins", "Dolphins"),
            newTeam(0xFF4F2683, "MIN", "Minnesota Vikings", "Vikings"),
            newTeam(0xFF002244, "NE", "New England Patriots", "Patriots"),
            newTeam(0xFFD3BC8D, "NO", "New Orleans Saints", "Saints"),
            newTeam(0xFF0B2265, "NYG", "New York Giants", "Giants"),
            newTeam(0xFF125740, "NYJ", "New York Jets", "Jets"),
            newTeam(0xFF004C54, "PHI", "Philadelphia Eagles", "Eagles"),
            newTeam(0xFFFFB612, "PIT", "Pittsburgh Steelers", "Steelers"),
            newTeam(0xFFAA0000, "SF", "San Francisco 49ers", "49ers"),
            newTeam(0xFF69BE28, "SEA", "Seattle Seahawks", "Seahawks"),
            newTeam(0xFFD50A0A, "TB", "Tampa Bay Buccaneers", "Buccaneers"),
            newTeam(0xFF4B92DB, "TEN", "Tennessee Titans", "Titans"),
            newTeam(0xFF5A1414, "WSH", "Washington Commanders", "Commanders"),
        )
        addTeams(
            "NBA",
            newTeam(0xFFE03A3E, "ATL", "Atlanta Hawks", "Hawks"),
            newTeam(0xFF007A33, "BOS", "Boston Celtics", "Celtics"),
            newTeam(0xFF1A1A1A, "BKN", "Brooklyn Nets", "Nets"),
            newTeam(0xFF1D1160, "CHA", "Charlotte Hornets", "Hornets"),
            newTeam(0xFFCE1141, "CHI", "Chicago Bulls", "Bulls"),
            newTeam(0xFF860038, "CLE", "Cleveland Cavaliers", "Cavaliers"),
            newTeam(0xFF00538C, "DAL", "Dallas Mavericks", "Mavericks"),
            newTeam(0xFF0E2240, "DEN", "Denver Nuggets", "Nuggets"),
            newTeam(0xFFC8102E, "DET", "Detroit Pistons", "Pistons"),
            newTeam(0xFF1D428A, "GSW", "Golden State Warriors", "Warriors"),
            newTeam(0xFFCE1141, "HOU", "Houston Rockets", "Rockets"),
            newTeam(0xFF002D62, "IND", "Indiana Pacers", "Pacers"),
            newTeam(0xFFC8102E, "LAC", "Los Angeles Clippers", "Clippers"),
            newTeam(0xFF552583, "LAL", "Los Angeles Lakers", "Lakers"),
            newTeam(0xFF5D76A9, "MEM", "Memphis Grizzlies", "Grizzlies"),
            newTeam(0xFF98002E, "MIA", "Miami Heat", "Heat"),
            newTeam(0xFF00471B, "MIL", "Milwaukee Bucks", "Bucks"),
            newTeam(0xFF0C2340, "MIN", "Minnesota Timberwolves", "Timberwolves"),
            newTeam(0xFF0C2340, "NOP", "New Orleans Pelicans", "Pelicans"),
            newTeam(0xFF006BB6, "NYK", "New York Knicks", "Knicks"),
            newTeam(0xFF007AC1, "OKC", "Oklahoma City Thunder", "Thunder"),
            newTeam(0xFF0077C0, "ORL", "Orlando Magic", "Magic"),
            newTeam(0xFF006BB6, "PHI", "Philadelphia 76ers", "76ers"),
            newTeam(0xFF1D1160, "PHX", "Phoenix Suns", "Suns"),
            newTeam(0xFFE03A3E, "POR", "Portland Trail Blazers", "Blazers"),
            newTeam(0xFF5A2D81, "SAC", "Sacramento Kings", "Kings"),
            newTeam(0xFF9EA2A2, "SAS", "San Antonio Spurs", "Spurs"),
            newTeam(0xFFCE1141, "TOR", "Toronto Raptors", "Raptors"),
            newTeam(0xFF002B5C, "UTA", "Utah Jazz", "Jazz"),
            newTeam(0xFF002B5C, "WAS", "Washington Wizards", "Wizards"),
        )
        addTeams(
            "MLB",
            newTeam(0xFFA71930, "ARI", "Arizona Diamondbacks", "D-backs"),
            newTeam(0xFF003831, "ATH", "Athletics", "Athletics"),
            newTeam(0xFFCE1141, "ATL", "Atlanta Braves", "Braves"),
            newTeam(0xFFDF4601, "BAL", "Baltimore Orioles", "Orioles"),
            newTeam(0xFFBD3039, "BOS", "Boston Red Sox", "Red Sox"),
            newTeam(0xFF0E3386, "CHC", "Chicago Cubs", "Cubs"),
            newTeam(0xFF4A4A4A, "CWS", "Chicago White Sox", "White Sox"),
            newTeam(0xFFC6011F, "CIN", "Cincinnati Reds", "Reds"),
            newTeam(0xFF00385D, "CLE", "Cleveland Guardians", "Guardians"),
            newTeam(0xFF333366, "COL", "Colorado Rockies", "Rockies"),
            newTeam(0xFF0C2340, "DET", "Detroit Tigers", "Tigers"),
            newTeam(0xFF002D62, "HOU", "Houston Astros", "Astros"),
            newTeam(0xFF004687, "KC", "Kansas City Royals", "Royals"),
            newTeam(0xFFBA0021, "LAA", "Los Angeles Angels", "Angels"),
            newTeam(0xFF005A9C, "LAD", "Los Angeles Dodgers", "Dodgers"),
            newTeam(0xFF00A3E0, "MIA", "Miami Marlins", "Marlins"),
            newTeam(0xFF12284B, "MIL", "Milwaukee Brewers", "Brewers"),
            newTeam(0xFF002B5C, "MIN", "Minnesota Twins", "Twins"),
            newTeam(0xFF002D72, "NYM", "New York Mets", "Mets"),
            newTeam(0xFF132448, "NYY", "New York Yankees", "Yankees"),
            newTeam(0xFFE81828, "PHI", "Philadelphia Phillies", "Phillies"),
            newTeam(0xFFFDB827, "PIT", "Pittsburgh Pirates", "Pirates"),
            newTeam(0xFF8B6F4E, "SD", "San Diego Padres", "Padres"),
            newTeam(0xFFFD5A1E, "SF", "San Francisco Giants", "Giants"),
            newTeam(0xFF0C2C56, "SEA", "Seattle Mariners", "Mariners"),
            newTeam(0xFFC41E3A, "STL", "St. Louis Cardinals", "Cardinals"),
            newTeam(0xFF092C5C, "TB", "Tampa Bay Rays", "Rays"),
            newTeam(0xFF003278, "TEX", "Texas Rangers", "Rangers"),
            newTeam(0xFF134A8E, "TOR", "Toronto Blue Jays", "Blue Jays"),
            newTeam(0xFFAB0003, "WSH", "Washington Nationals", "Nationals"),
        )
        addTeams(
            "NHL",
            newTeam(0xFFF47A38, "ANA", "Anaheim Ducks", "Ducks"),
            newTeam(0xFFFFB81C, "BOS", "Boston Bruins", "Bruins"),
            newTeam(0xFF003087, "BUF", "Buffalo Sabres", "Sabres"),
            newTeam(0xFFC8102E, "CGY", "Calgary Flames", "Flames"),
            newTeam(0xFFCC0000, "CAR", "Carolina Hurricanes", "Hurricanes"),
            newTeam(0xFFCF0A2C, "CHI", "Chicago Blackhawks", "Blackhawks"),
            newTeam(0xFF6F263D, "COL", "Colorado Avalanche", "Avalanche"),
            newTeam(0xFF002654, "CBJ", "Columbus Blue Jackets", "Blue Jackets"),
            newTeam(0xFF006847, "DAL", "Dallas Stars", "Stars"),
            newTeam(0xFFCE1126, "DET", "Detroit Red Wings", "Red Wings"),
            newTeam(0xFFFF4C00, "EDM", "Edmonton Oilers", "Oilers"),
            newTeam(0xFFC8102E, "FLA", "Florida Panthers", "Panthers"),
            newTeam(0xFFA2AAAD, "LA", "Los Angeles Kings", "Kings"),
            newTeam(0xFFA6192E, "MIN", "Minnesota Wild", "Wild"),
            newTeam(0xFFAF1E2D, "MTL", "Montreal Canadiens", "Canadiens"),
            newTeam(0xFFFFB81C, "NSH", "Nashville Predators", "Predators"),
            newTeam(0xFFCE1126, "NJ", "New Jersey Devils", "Devils"),
            newTeam(0xFF00539B, "NYI", "New York Islanders", "Islanders"),
            newTeam(0xFF0038A8, "NYR", "New York Rangers", "Rangers"),
            newTeam(0xFFC52032, "OTT", "Ottawa Senators", "Senators"),
            newTeam(0xFFF74902, "PHI", "Philadelphia Flyers", "Flyers"),
            newTeam(0xFFFCB514, "PIT", "Pittsburgh Penguins", "Penguins"),
            newTeam(0xFF006D75, "SJ", "San Jose Sharks", "Sharks"),
            newTeam(0xFF99D9D9, "SEA", "Seattle Kraken", "Kraken"),
            newTeam(0xFF002F87, "STL", "St. Louis Blues", "Blues"),
            newTeam(0xFF1E7FD4, "TB", "Tampa Bay Lightning", "Lightning"),
            newTeam(0xFF00205B, "TOR", "Toronto Maple Leafs", "Maple Leafs"),
            newTeam(0xFF71AFE5, "UTA", "Utah Mammoth", "Mammoth"),
            newTeam(0xFF00843D, "VAN", "Vancouver Canucks", "Canucks"),
            newTeam(0xFFB4975A, "VGK", "Vegas Golden Knights", "Golden Knights"),
            newTeam(0xFFC8102E, "WSH", "Washington Capitals", "Capitals"),
            newTeam(0xFF55565A, "WPG", "Winnipeg Jets", "Jets"),
        )
        // Several WNBA abbreviations, such as ATL, CHI, DAL, MIN and SEA, repeat ones from other
        // leagues. teamsByAbbr groups them together, so a single-abbreviation match in findTeam
        // needs a league to narrow the list.
        addTeams(
            "WNBA",
            newTeam(0xFFC8102E, "ATL", "Atlanta Dream", "Dream"),
            newTeam(0xFF5091CC, "CHI", "Chicago Sky", "Sky"),
            newTeam(0xFFF05023, "CONN", "Connecticut Sun", "Sun"),
            newTeam(0xFF002B5C, "DAL", "Dallas Wings", "Wings"),
            newTeam(0xFF5B2B82, "GSV", "Golden State Valkyries", "Valkyries"),
            newTeam(0xFFE03A3E, "IND", "Indiana Fever", "Fever"),
            newTeam(0xFFA7A8AA, "LVA", "Las Vegas Aces", "Aces"),
            newTeam(0xFF552583, "LA", "Los Angeles Sparks", "Sparks"),
            newTeam(0xFF236192, "MIN", "Minnesota Lynx", "Lynx"),
            newTeam(0xFF6ECEB2, "NY", "New York Liberty", "Liberty"),
            newTeam(0xFF201747, "PHO", "Phoenix Mercury", "Mercury"),
            newTeam(0xFF2C5234, "SEA", "Seattle Storm", "Storm"),
            newTeam(0xFF002B5C, "WAS", "Washington Mystics", "Mystics"),
        )
        // College abbreviations can be longer than three letters or contain "&" or "-", as "TA&M"
        // and "M-OH" do. After lowercasing they still serve as teamsByAbbr and aliasIndex keys.
        addTeams(
            "NCAAF",
            newTeam(0xFF003087, "AFA", "Air Force Falcons", "Falcons"),
            newTeam(0xFF041E42, "AKR", "Akron Zips", "Zips"),
            newTeam(0xFF9E1B32, "ALA", "Alabama Crimson Tide", "Crimson Tide"),
            newTeam(0xFF000000, "APP", "Appalachian State Mountaineers", "Mountaineers"),
            newTeam(0xFFAB0520, "ARIZ", "Arizona Wildcats", "Wildcats"),
            newTeam(0xFF8C1D40, "ASU", "Arizona State Sun Devils", "Sun Devils"),
            newTeam(0xFF9D2235, "ARK", "Arkansas Razorbacks", "Razorbacks"),
            newTeam(0xFFCC092F, "ARST", "Arkansas State Red Wolves", "Red Wolves"),
            newTeam(0xFF000000, "ARMY", "Army Black Knights", "Black Knights"),
            newTeam(0xFF0C2340, "AUB", "Auburn Tigers", "Tigers"),
            newTeam(0xFFBA0C2F, "BALL", "Ball State Cardinals", "Cardinals"),
            newTeam(0xFF154734, "BAY", "Baylor Bears", "Bears"),
            newTeam(0xFF0033A0, "BSU", "Boise State Broncos", "Broncos"),
            newTeam(0xFF8C2232, "BC", "Boston College Eagles", "Eagles"),
            newTeam(0xFF4F2C1D, "BGSU", "Bowling Green Falcons", "Falcons"),
            newTeam(0xFF005BBB, "BUFF", "Buffalo Bulls", "Bulls"),
            newTeam(0xFF002E5D, "BYU", "BYU Cougars", "Cougars"),
            newTeam(0xFF003262, "CAL", "California Golden Bears", "Golden Bears"),
            newTeam(0xFF6A0032, "CMU", "Central Michigan Chippewas", "Chippewas"),
            newTeam(0xFF046A38, "CLT", "Charlotte 49ers", "49ers"),
            newTeam(0xFFE00122, "CIN", "Cincinnati Bearcats", "Bearcats"),
            newTeam(0xFFF56600, "CLEM", "Clemson Tigers", "Tigers"),
            newTeam(0xFF006F71, "CCU", "Coastal Carolina Chanticleers", "Chanticleers"),
            newTeam(0xFFCFB87C, "COLO", "Colorado Buffaloes", "Buffaloes"),
            newTeam(0xFF1E4D2B, "CSU", "Colorado State Rams", "Rams"),
            newTeam(0xFF00539F, "DEL", "Delaware Fightin' Blue Hens", "Fightin' Blue Hens"),
            newTeam(0xFF003087, "DUKE", "Duke Blue Devils", "Blue Devils"),
            newTeam(0xFF592A8A, "ECU", "East Carolina Pirates", "Pirates"),
            newTeam(0xFF046A38, "EMU", "Eastern Michigan Eagles", "Eagles"),
            newTeam(0xFF003366, "FAU", "Florida Atlantic Owls", "Owls"),
            newTeam(0xFF081E3F, "FIU", "FIU Panthers", "Panthers"),
            newTeam(0xFF0021A5, "FLA", "Florida Gators", "Gators"),
            newTeam(0xFF782F40, "FSU", "Florida State Seminoles", "Seminoles"),
            newTeam(0xFFDB0032, "FRES", "Fresno State Bulldogs", "Bulldogs"),
            newTeam(0xFFBA0C2F, "UGA", "Georgia Bulldogs", "Bulldogs"),
            newTeam(0xFF011E41, "GASO", "Georgia Southern Eagles", "Eagles"),
            newTeam(0xFF0039A6, "GAST", "Georgia State Panthers", "Panthers"),
            newTeam(0xFFB3A369, "GT", "Georgia Tech Yellow Jackets", "Yellow Jackets"),
            newTeam(0xFF024731, "HAW", "Hawaii Rainbow Warriors", "Rainbow Warriors"),
            newTeam(0xFFC8102E, "HOU", "Houston Cougars", "Cougars"),
            newTeam(0xFF13294B, "ILL", "Illinois Fighting Illini", "Fighting Illini"),
            newTeam(0xFF990000, "IND", "Indiana Hoosiers", "Hoosiers"),
            newTeam(0xFF000000, "IOWA", "Iowa Hawkeyes", "Hawkeyes"),
            newTeam(0xFFC8102E, "ISU", "Iowa State Cyclones", "Cyclones"),
            newTeam(0xFFCC0000, "JVST", "Jacksonville State Gamecocks", "Gamecocks"),
            newTeam(0xFF450084, "JMU", "James Madison Dukes", "Dukes"),
            newTeam(0xFF0051BA, "KU", "Kansas Jayhawks", "Jayhawks"),
            newTeam(0xFF512888, "KSU", "Kansas State Wildcats", "Wildcats"),
            newTeam(0xFFFDBB30, "KENN", "Kennesaw State Owls", "Owls"),
            newTeam(0xFF002664, "KENT", "Kent State Golden Flashes", "Golden Flashes"),
            newTeam(0xFF0033A0, "UK", "Kentucky Wildcats", "Wildcats"),
            newTeam(0xFF0A254E, "LIB", "Liberty Flames", "Flames"),
            newTeam(0xFFCE181E, "UL", "Louisiana Ragin' Cajuns", "Ragin' Cajuns"),
            newTeam(0xFF002F8B, "LT", "Louisiana Tech Bulldogs", "Bulldogs"),
            newTeam(0xFFAD0000, "LOU", "Louisville Cardinals", "Cardinals"),
            newTeam(0xFF461D7C, "LSU", "LSU Tigers", "Tigers"),
            newTeam(0xFF00B140, "MRSH", "Marshall Thundering Herd", "Thundering Herd"),
            newTeam(0xFFE03A3E, "MD", "Maryland Terrapins", "Terrapins"),
            newTeam(0xFF003087, "MEM", "Memphis Tigers", "Tigers"),
            newTeam(0xFFF47321, "MIA", "Miami Hurricanes", "Hurricanes"),
            newTeam(0xFFC41230, "M-OH", "Miami RedHawks", "RedHawks"),
            newTeam(0xFF00274C, "MICH", "Michigan Wolverines", "Wolverines"),
            newTeam(0xFF18453B, "MSU", "Michigan State Spartans", "Spartans"),
            newTeam(0xFF0066CC, "MTSU", "Middle Tennessee Blue Raiders", "Blue Raiders"),
            newTeam(0xFF7A0019, "MINN", "Minnesota Golden Gophers", "Golden Gophers"),
            newTeam(0xFF660000, "MSST", "Mississippi State Bulldogs", "Bulldogs"),
            newTeam(0xFFF1B82D, "MIZ", "Missouri Tigers", "Tigers"),
            newTeam(0xFF5E0009, "MOST", "Missouri State Bears", "Bears"),
            newTeam(0xFF00205B, "NAVY", "Navy Midshipmen", "Midshipmen"),
            newTeam(0xFFCC0000, "NCST", "NC State Wolfpack", "Wolfpack"),
            newTeam(0xFFE41C38, "NEB", "Nebraska Cornhuskers", "Cornhuskers"),
            newTeam(0xFF003366, "NEV", "Nevada Wolf Pack", "Wolf Pack"),
            newTeam(0xFFBA0C2F, "UNM", "New Mexico Lobos", "Lobos"),
            newTeam(0xFF8C0B42, "NMSU", "New Mexico State Aggies", "Aggies"),
            newTeam(0xFF7BAFD4, "UNC", "North Carolina Tar Heels", "Tar Heels"),
            newTeam(0xFF004A33, "NDSU", "North Dakota State Bison", "Bison"),
            newTeam(0xFF00853E, "UNT", "North Texas Mean Green", "Mean Green"),
            newTeam(0xFFBA0C2F, "NIU", "Northern Illinois Huskies", "Huskies"),
            newTeam(0xFF4E2A84, "NW", "Northwestern Wildcats", "Wildcats"),
            newTeam(0xFF0C2340, "ND", "Notre Dame Fighting Irish", "Fighting Irish"),
            newTeam(0xFF00694E, "OHIO", "Ohio Bobcats", "Bobcats"),
            newTeam(0xFFBB0000, "OSU", "Ohio State Buckeyes", "Buckeyes"),
            newTeam(0xFF841617, "OU", "Oklahoma Sooners", "Sooners"),
            newTeam(0xFFFF7300, "OKST", "Oklahoma State Cowboys", "Cowboys"),
            newTeam(0xFF003057, "ODU", "Old Dominion Monarchs", "Monarchs"),
            newTeam(0xFF14213D, "MISS", "Ole Miss Rebels", "Rebels"),
            newTeam(0xFF154733, "ORE", "Oregon Ducks", "Ducks"),
            newTeam(0xFFDC4405, "ORST", "Oregon State Beavers", "Beavers"),
            newTeam(0xFF041E42, "PSU", "Penn State Nittany Lions", "Nittany Lions"),
            newTeam(0xFF003594, "PITT", "Pittsburgh Panthers", "Panthers"),
            newTeam(0xFFCEB888, "PUR", "Purdue Boilermakers", "Boilermakers"),
            newTeam(0xFF00205B, "RICE", "Rice Owls", "Owls"),
            newTeam(0xFFCC0033, "RUTG", "Rutgers Scarlet Knights", "Scarlet Knights"),
            newTeam(0xFF00563F, "SAC", "Sacramento State Hornets", "Hornets"),
            newTeam(0xFFF56600, "SHSU", "Sam Houston Bearkats", "Bearkats"),
            newTeam(0xFFA6192E, "SDSU", "San Diego State Aztecs", "Aztecs"),
            newTeam(0xFF0055A2, "SJSU", "San Jose State Spartans", "Spartans"),
            newTeam(0xFF0033A0, "SMU", "SMU Mustangs", "Mustangs"),
            newTeam(0xFF00205B, "USA", "South Alabama Jaguars", "Jaguars"),
            newTeam(0xFF73000A, "SCAR", "South Carolina Gamecocks", "Gamecocks"),
            newTeam(0xFF006747, "USF", "South Florida Bulls", "Bulls"),
            newTeam(0xFFFFAB00, "USM", "Southern Miss Golden Eagles", "Golden Eagles"),
            newTeam(0xFF8C1515, "STAN", "Stanford Cardinal", "Cardinal"),
            newTeam(0xFFF76900, "SYR", "Syracuse Orange", "Orange"),
            newTeam(0xFF4D1979, "TCU", "TCU Horned Frogs", "Horned Frogs"),
            newTeam(0xFF9D2235, "TEM", "Temple Owls", "Owls"),
            newTeam(0xFFFF8200, "TENN", "Tennessee Volunteers", "Volunteers"),
            newTeam(0xFFBF5700, "TEX", "Texas Longhorns", "Longhorns"),
            newTeam(0xFF500000, "TA&M", "Texas A&M Aggies", "Aggies"),
            newTeam(0xFF501214, "TXST", "Texas State Bobcats", "Bobcats"),
            newTeam(0xFFCC0000, "TTU", "Texas Tech Red Raiders", "Red Raiders"),
            newTeam(0xFF15397F, "TOL", "Toledo Rockets", "Rockets"),
            newTeam(0xFF8A2432, "TROY", "Troy Trojans", "Trojans"),
            newTeam(0xFF006747, "TUL", "Tulane Green Wave", "Green Wave"),
            newTeam(0xFF003A70, "TLSA", "Tulsa Golden Hurricane", "Golden Hurricane"),
            newTeam(0xFF1E6B52, "UAB", "UAB Blazers", "Blazers"),
            newTeam(0xFF000000, "UCF", "UCF Knights", "Knights"),
            newTeam(0xFF2D68C4, "UCLA", "UCLA Bruins", "Bruins"),
            newTeam(0xFF000E2F, "CONN", "UConn Huskies", "Huskies"),
            newTeam(0xFF800029, "ULM", "ULM Warhawks", "Warhawks"),
            newTeam(0xFF881C1C, "MASS", "UMass Minutemen", "Minutemen"),
            newTeam(0xFFCF0A2C, "UNLV", "UNLV Rebels", "Rebels"),
            newTeam(0xFF990000, "USC", "USC Trojans", "Trojans"),
            newTeam(0xFFCC0000, "UTAH", "Utah Utes", "Utes"),
            newTeam(0xFF00263A, "USU", "Utah State Aggies", "Aggies"),
            newTeam(0xFF041E42, "UTEP", "UTEP Miners", "Miners"),
            newTeam(0xFF0C2340, "UTSA", "UTSA Roadrunners", "Roadrunners"),
            newTeam(0xFF866D4B, "VAN", "Vanderbilt Commodores", "Commodores"),
            newTeam(0xFF232D4B, "UVA", "Virginia Cavaliers", "Cavaliers"),
            newTeam(0xFF630031, "VT", "Virginia Tech Hokies", "Hokies"),
            newTeam(0xFF9E7E38, "WAKE", "Wake Forest Demon Deacons", "Demon Deacons"),
            newTeam(0xFF4B2E83, "WASH", "Washington Huskies", "Huskies"),
            newTeam(0xFF981E32, "WSU", "Washington State Cougars", "Cougars"),
            newTeam(0xFF002855, "WVU", "West Virginia Mountaineers", "Mountaineers"),
            newTeam(0xFFC60C30, "WKU", "Western Kentucky Hilltoppers", "Hilltoppers"),
            newTeam(0xFF6C4023, "WMU", "Western Michigan Broncos", "Broncos"),
            newTeam(0xFFC5050C, "WIS", "Wisconsin Badgers", "Badgers"),
            newTeam(0xFF492F24, "WYO", "Wyoming Cowboys", "Cowboys"),
        )
        // This second NCAAF block is appended after the first. If any "NCAAF|ABBR" pair repeated
        // across the two blocks, teamsByLeagueAbbr would keep the later team, because associateBy
        // keeps the last entry for a key.
        addTeams(
            "NCAAF",
            newTeam(0xFF7B0043, "AAMU", "Alabama A&M Bulldogs", "Bulldogs"),
            newTeam(0xFF4F2D7F, "ACU", "Abilene Christian Wildcats", "Wildcats"),
            newTeam(0xFF4B2E83, "ALCN", "Alcorn State Braves", "Braves"),
            newTeam(0xFFC99700, "ALST", "Alabama State Hornets", "Hornets"),
            newTeam(0xFFC8102E, "APSU", "Austin Peay Governors", "Governors"),
            newTeam(0xFF832A2F, "BCU", "Bethune-Cookman Wildcats", "Wildcats"),
            newTeam(0xFF4E3629, "BRWN", "Brown Bears", "Bears"),
            newTeam(0xFF000000, "BRY", "Bryant Bulldogs", "Bulldogs"),
            newTeam(0xFF041E42, "BUCK", "Bucknell Bison", "Bison"),
            newTeam(0xFF13294B, "BUT", "Butler Bulldogs", "Bulldogs"),
            newTeam(0xFF4F2D7F, "CARK", "Central Arkansas Bears", "Bears"),
            newTeam(0xFF0000FF, "CCSU", "Central Connecticut Blue Devils", "Blue Devils"),
            newTeam(0xFF00263A, "CHSO", "Charleston Southern Buccaneers", "Buccaneers"),
            newTeam(0xFF003865, "CIT", "The Citadel Bulldogs", "Bulldogs"),
            newTeam(0xFF9BCBEB, "COLU", "Columbia Lions", "Lions"),
            newTeam(0xFFB31B1B, "COR", "Cornell Big Red", "Big Red"),
            newTeam(0xFF154734, "CP", "Cal Poly Mustangs", "Mustangs"),
            newTeam(0xFF00693E, "DART", "Dartmouth Big Green", "Big Green"),
            newTeam(0xFFC8102E, "DAV", "Davidson Wildcats", "Wildcats"),
            newTeam(0xFF004B8D, "DAY", "Dayton Flyers", "Flyers"),
            newTeam(0xFF004477, "DRKE", "Drake Bulldogs", "Bulldogs"),
            newTeam(0xFFC8102E, "DSU", "Delaware State Hornets", "Hornets"),
            newTeam(0xFF041E42, "DUQ", "Duquesne Dukes", "Dukes"),
            newTeam(0xFF004B8D, "EIU", "Eastern Illinois Panthers", "Panthers"),
            newTeam(0xFF6A2A60, "EKU", "Eastern Kentucky Colonels", "Colonels"),
            newTeam(0xFF732F2F, "ELON", "Elon Phoenix", "Phoenix"),
            newTeam(0xFF041E42, "ETSU", "East Tennessee State Buccaneers", "Buccaneers"),
            newTeam(0xFFA10022, "EWU", "Eastern Washington Eagles", "Eagles"),
            newTeam(0xFF08774D, "FAMU", "Florida A&M Rattlers", "Rattlers"),
            newTeam(0xFF86181D, "FOR", "Fordham Rams", "Rams"),
            newTeam(0xFF582C83, "FUR", "Furman Paladins", "Paladins"),
            newTeam(0xFF000000, "GRAM", "Grambling State Tigers", "Tigers"),
            newTeam(0xFF041E42, "GTWN", "Georgetown Hoyas", "Hoyas"),
            newTeam(0xFFBA0C2F, "GWEB", "Gardner-Webb Runnin' Bulldogs", "Runnin' Bulldogs"),
            newTeam(0xFFA51C30, "HARV", "Harvard Crimson", "Crimson"),
            newTeam(0xFF003A63, "HOW", "Howard Bison", "Bison"),
            newTeam(0xFFB3A369, "IDHO", "Idaho Vandals", "Vandals"),
            newTeam(0xFFE55302, "IDST", "Idaho State Bengals", "Bengals"),
            newTeam(0xFF0F4DA8, "INST", "Indiana State Sycamores", "Sycamores"),
            newTeam(0xFF002147, "JKST", "Jackson State Tigers", "Tigers"),
            newTeam(0xFFC8102E, "LAM", "Lamar Cardinals", "Cardinals"),
            newTeam(0xFF000000, "LIN", "Lindenwood Lions", "Lions"),
            newTeam(0xFF006747, "LIU", "LIU Sharks", "Sharks"),
            newTeam(0xFFFF6600, "MER", "Mercer Bears", "Bears"),
            newTeam(0xFF75002B, "MONT", "Montana Grizzlies", "Grizzlies"),
            newTeam(0xFF003A70, "MORE", "Morehead State Eagles", "Eagles"),
            newTeam(0xFF0033A0, "MORG", "Morgan State Bears", "Bears"),
            newTeam(0xFFC8102E, "MRST", "Marist Red Foxes", "Red Foxes"),
            newTeam(0xFF046A38, "MVSU", "Mississippi Valley State Delta Devils", "Delta Devils"),
            newTeam(0xFF002454, "NAU", "Northern Arizona Lumberjacks", "Lumberjacks"),
            newTeam(0xFF004684, "NCAT", "North Carolina A&T Aggies", "Aggies"),
            newTeam(0xFF862633, "NCCU", "North Carolina Central Eagles", "Eagles"),
            newTeam(0xFF007A53, "NORF", "Norfolk State Spartans", "Spartans"),
            newTeam(0xFF011F5B, "PENN", "Penn Quakers", "Quakers"),
            newTeam(0xFF00539B, "PRES", "Presbyterian Blue Hose", "Blue Hose"),
            newTeam(0xFFE77500, "PRIN", "Princeton Tigers", "Tigers"),
            newTeam(0xFF154734, "PRST", "Portland State Vikings", "Vikings"),
            newTeam(0xFF4F2D7F, "PV", "Prairie View A&M Panthers", "Panthers"),
            newTeam(0xFFFF5B00, "RGV", "UT Rio Grande Valley Vaqueros", "Vaqueros"),
            newTeam(0xFF000066, "RICH", "Richmond Spiders", "Spiders"),
            newTeam(0xFF002D62, "RMU", "Robert Morris Colonials", "Colonials"),
            newTeam(0xFF002649, "SAM", "Samford Bulldogs", "Bulldogs"),
            newTeam(0xFF7B0043, "SCST", "South Carolina State Bulldogs", "Bulldogs"),
            newTeam(0xFFC8102E, "SDAK", "South Dakota Coyotes", "Coyotes"),
            newTeam(0xFF006341, "SELA", "Southeastern Louisiana Lions", "Lions"),
            newTeam(0xFFC8102E, "SEMO", "Southeast Missouri State Redhawks", "Redhawks"),
            newTeam(0xFFC8102E, "SHU", "Sacred Heart Pioneers", "Pioneers"),
            newTeam(0xFF730000, "SIU", "Southern Illinois Salukis", "Salukis"),
            newTeam(0xFF003F87, "SOU", "Southern Jaguars", "Jaguars"),
            newTeam(0xFF990000, "STBK", "Stony Brook Seawolves", "Seawolves"),
            newTeam(0xFF006633, "STET", "Stetson Hatters", "Hatters"),
            newTeam(0xFF4B2E83, "STMN", "St. Thomas Tommies", "Tommies"),
            newTeam(0xFF4B2E83, "STO", "Stonehill Skyhawks", "Skyhawks"),
            newTeam(0xFF4F2D7F, "TAR", "Tarleton State Texans", "Texans"),
            newTeam(0xFF004B8D, "TNST", "Tennessee State Tigers", "Tigers"),
            newTeam(0xFF4F2D7F, "TNTC", "Tennessee Tech Golden Eagles", "Golden Eagles"),
            newTeam(0xFFFFC72C, "TOW", "Towson Tigers", "Tigers"),
            newTeam(0xFF8A0F2E, "TXSO", "Texas Southern Tigers", "Tigers"),
            newTeam(0xFFC8102E, "UIW", "Incarnate Word Cardinals", "Cardinals"),
            newTeam(0xFF013C65, "UNCO", "Northern Colorado Bears", "Bears"),
            newTeam(0xFF009A44, "UND", "North Dakota Fighting Hawks", "Fighting Hawks"),
            newTeam(0xFF041E42, "UNH", "New Hampshire Wildcats", "Wildcats"),
            newTeam(0xFF4F2D7F, "UNI", "Northern Iowa Panthers", "Panthers"),
            newTeam(0xFF004B8D, "USD", "San Diego Toreros", "Toreros"),
            newTeam(0xFF00386B, "UTC", "Chattanooga Mocs", "Mocs"),
            newTeam(0xFF004B8D, "UTM", "UT Martin Skyhawks", "Skyhawks"),
            newTeam(0xFFBA0C2F, "UTU", "Utah Tech Trailblazers", "Trailblazers"),
            newTeam(0xFF713F1D, "VAL", "Valparaiso Beacons", "Beacons"),
            newTeam(0xFF115740, "W&M", "William & Mary Tribe", "Tribe"),
            newTeam(0xFF046A38, "WAG", "Wagner Seahawks", "Seahawks"),
            newTeam(0xFF492F8B, "WCU", "Western Carolina Catamounts", "Catamounts"),
            newTeam(0xFF4F2D7F, "WEB", "Weber State Wildcats", "Wildcats"),
            newTeam(0xFF002D62, "WGA", "West Georgia Wolves", "Wolves"),
            newTeam(0xFF886D44, "WOF", "Wofford Terriers", "Terriers"),
            newTeam(0xFF00356B, "YALE", "Yale Bulldogs", "Bulldogs"),
            newTeam(0xFFC8102E, "YSU", "Youngstown State Penguins", "Penguins"),
        )
    }

    /**
     * associateBy keeps the last team for a repeated key, so a full name shared by two entries
     * resolves to the later one. Keys are lowercased with Locale.ROOT, so matching does not depend
     * on the device locale.
     */
    private val teamsByName: Map<String, Team> by lazy { allTeams.associateBy { it.name.lowercase(Locale.ROOT).trim() } }
    private val teamsByNickname: Map<String, Team> by lazy { allTeams.associateBy { it.shortName.lowercase(Locale.ROOT).trim() } }
    /**
     * Keyed "LEAGUE|ABBR", the form alias values take; for example, "NBA|ATL" is the Atlanta Hawks.
     */
    internal val teamsByLeagueAbbr: Map<String, Team> by lazy { allTeams.associateBy { "${it.league}|${it.abbr}".uppercase(Locale.ROOT) } }
    /**
     * The built-in alias table: alias to "LEAGUE|ABBR". aliasIndex resolves each key through
     * teamsByLeagueAbbr.
     */
    internal val aliasPairs: List<Pair<String, String>> by lazy {
        // The table is an ordered list rather than a map, so one alias can point at several teams.
        // "oak" is listed for both the Athletics and the Raiders, and aliasIndex keeps both, in
        // this order.
        val builder = mutableListOf<Pair<String, String>>()
        // addAliases lowercases each alias and forms its key from the literal league and
        // abbreviation. If that key matches no teamsByLeagueAbbr key, aliasIndex silently drops
        // the entry.
        TeamCatalog.addAliases(builder, "NBA", "GSW", "gs")
        TeamCatalog.addAliases(builder, "NBA", "NOP", "no", "nor")
        TeamCatalog.addAliases(builder, "NBA", "NYK", "ny")
        TeamCatalog.addAliases(builder, "NBA", "SAS", "sa")
        // "utah" is given to both the NBA and the NHL UTA teams. The Utah Utes also contribute
        // "utah" through their own abbreviation, so aliasIndex["utah"] holds the Utes, then the
        // Jazz, then the Mammoth.
        TeamCatalog.addAliases(builder, "NBA", "UTA", "utah")
        TeamCatalog.addAliases(builder, "NBA", "WAS", "wsh")
        TeamCatalog.addAliases(builder, "NBA", "PHX", "pho")
        TeamCatalog.addAliases(builder, "NBA", "BKN", "brk")
        TeamCatalog.addAliases(builder, "NBA", "CHA", "cho")
        TeamCatalog.addAliases(builder, "MLB", "CWS", "chw")
        TeamCatalog.addAliases(builder, "MLB", "ATH", "oak")
        TeamCatalog.addAliases(builder, "MLB", "SF", "sfg")
        TeamCatalog.addAliases(builder, "MLB", "SD", "sdp")
        TeamCatalog.addAliases(builder, "MLB", "TB", "tbr")
        TeamCatalog.addAliases(builder, "MLB", "KC", "kcr")
        TeamCatalog.addAliases(builder, "MLB", "WSH", "wsn")
        TeamCatalog.addAliases(builder, "NHL", "UTA", "utah")
        TeamCatalog.addAliases(builder, "NHL", "LA", "lak")
        TeamCatalog.addAliases(builder, "NHL", "SJ", "sjs")
        TeamCatalog.addAliases(builder, "NHL", "TB", "tbl")
        TeamCatalog.addAliases(builder, "NHL", "NJ", "njd")
        // "lv" is also the Raiders' own abbreviation, so aliasIndex["lv"] lists the Raiders first
        // and the Golden Knights second. An NHL hint in findTeam still picks the Golden Knights.
        TeamCatalog.addAliases(builder, "NHL", "VGK", "veg", "lv")
        TeamCatalog.addAliases(builder, "NFL", "KC", "kan")
        TeamCatalog.addAliases(builder, "NFL", "GB", "gnb")
        TeamCatalog.addAliases(builder, "NFL", "NE", "nwe")
        TeamCatalog.addAliases(builder, "NFL", "NO", "nor")
        TeamCatalog.addAliases(builder, "NFL", "SF", "sfo")
        TeamCatalog.addAliases(builder, "NFL", "TB", "tam")
        TeamCatalog.addAliases(builder, "NFL", "LV", "lvr", "oak")
        TeamCatalog.addAliases(builder, "NFL", "JAX", "jac")
        // "was" gathers many teams. The Wizards and Mystics come first through their own
        // abbreviation, then the Commanders, Nationals and Capitals from these pairs, in builder
        // order.
        TeamCatalog.addAliases(builder, "NFL", "WSH", "was", "wsn")
        TeamCatalog.addAliases(builder, "NFL", "ARI", "arz")
        TeamCatalog.addAliases(builder, "NFL", "BAL", "blt")
        TeamCatalog.addAliases(builder, "NFL", "CLE", "clv")
        TeamCatalog.addAliases(builder, "NFL", "HOU", "hst")
        TeamCatalog.addAliases(builder, "MLB", "ARI", "az")
        TeamCatalog.addAliases(builder, "MLB", "KC", "kan")
        TeamCatalog.addAliases(builder, "MLB", "WSH", "was")
        TeamCatalog.addAliases(builder, "NHL", "MTL", "mon")
        TeamCatalog.addAliases(builder, "NHL", "WSH", "was")
        // The value uses the same "league|abbr" form that keys teamsByLeagueAbbr, e.g. "iu" with
        // "NCAAF|IND".
        TeamCatalog.addEntry(builder, "jxst", "NCAAF|JVST")
        // addEntry stores the alias and key exactly as given. These aliases are already lowercase,
        // and aliasIndex lowercases and trims every key again when it reads them.
        TeamCatalog.addEntry(builder, "af", "NCAAF|AFA")
        TeamCatalog.addEntry(builder, "bois", "NCAAF|BSU")
        // "buf" is also the abbreviation of the Bills and the Sabres, so aliasIndex["buf"] holds
        // the Bills and Sabres from the catalog loop and then the Buffalo Bulls from this entry.
        TeamCatalog.addEntry(builder, "buf", "NCAAF|BUFF")
        TeamCatalog.addEntry(builder, "iu", "NCAAF|IND")
        TeamCatalog.addEntry(builder, "ncsu", "NCAAF|NCST")
        TeamCatalog.addEntry(builder, "nu", "NCAAF|NW")
        TeamCatalog.addEntry(builder, "sc", "NCAAF|SCAR")
        TeamCatalog.addEntry(builder, "tuln", "NCAAF|TUL")
        // addCollegeAliases adds each alias twice. "brigham young" becomes both "brigham young"
        // and "brigham young cougars", each pointing at "NCAAF|BYU".
        TeamCatalog.addCollegeAliases(builder, "BYU", "brigham young")
        TeamCatalog.addCollegeAliases(builder, "FIU", "florida international", "florida intl")
        TeamCatalog.addCollegeAliases(builder, "UCF", "central florida")
        TeamCatalog.addCollegeAliases(builder, "LSU", "louisiana state")
        TeamCatalog.addCollegeAliases(builder, "SMU", "southern methodist")
        TeamCatalog.addCollegeAliases(builder, "TCU", "texas christian")
        TeamCatalog.addCollegeAliases(builder, "UAB", "alabama-birmingham", "alabama birmingham")
        // "CONN" is also the WNBA Connecticut Sun's abbreviation. addCollegeAliases searches only
        // NCAAF teams, so the nickname it appends is "Huskies".
        TeamCatalog.addCollegeAliases(builder, "CONN", "connecticut")
        TeamCatalog.addCollegeAliases(builder, "ULM", "louisiana-monroe", "louisiana monroe")
        TeamCatalog.addCollegeAliases(builder, "MASS", "massachusetts")
        TeamCatalog.addCollegeAliases(builder, "UNLV", "nevada-las vegas", "nevada las vegas")
        TeamCatalog.addCollegeAliases(builder, "USC", "southern california")
        TeamCatalog.addCollegeAliases(builder, "UTEP", "texas-el paso", "texas el paso")
        TeamCatalog.addCollegeAliases(builder, "UTSA", "texas-san antonio", "texas san antonio")
        TeamCatalog.addCollegeAliases(builder, "UCLA", "california-los angeles")
        builder
    }
    /**
     * Maps each lowercase, trimmed alias to every team it names. Each team's own strings are added
     * first and the aliasPairs entries after them, so in each list the catalog-derived matches
     * come before the added aliases.
     */
    private val aliasIndex: Map<String, List<Team>> by lazy {
        buildMap {
            // This local helper skips null or blank keys, and also skips a null team, which occurs
            // when an aliasPairs key is missing from teamsByLeagueAbbr. merge appends to an
            // existing list instead of replacing it.
            fun add(alias: String?, team: Team?) {
                val key = alias?.lowercase(Locale.ROOT)?.trim().orEmpty()
                if (key.isNotEmpty() && team != null) merge(key, listOf(team)) { old, new -> old + new }
            }
            allTeams.forEach { team ->
                add(team.name, team)
                add(team.shortName, team)
                // Combined keys such as "gb packers" and "gb green bay packers" let text that
                // starts with an abbreviation match in a single lookup.
                add("${team.abbr} ${team.shortName}", team)
                add("${team.abbr} ${team.name}", team)
                // An abbreviation key collects every team that shares it, in catalog order. For
                // example, "atl" holds the Falcons, Hawks, Braves and Dream.
                if (team.abbr.isNotEmpty()) add(team.abbr, team)
            }
            // aliasPairs keys are built from uppercase literals, and teamsByLeagueAbbr keys are
            // uppercased, so the two match without further normalizing.
            aliasPairs.forEach { (alias, key) -> add(alias, teamsByLeagueAbbr[key]) }
        }
    }
    @Volatile
    var primaryAliases: Map<String, List<Team>> = emptyMap()
    /**
     * findTeamsByAlias reads this map after primaryAliases and before aliasIndex, so its teams sit
     * in the middle of a merged result.
     */
    @Volatile
    var secondaryAliases: Map<String, List<Team>> = emptyMap()
    /**
     * Teams whose getCity is blank are left out, such as the Athletics, whose name equals its
     * nickname. For example, "dallas" groups the Cowboys, Mavericks, Stars and Wings in catalog
     * order.
     */
    private val teamsByCity: Map<String, List<Team>> by lazy {
        allTeams
            .filter { getCity(it).isNotBlank() }
            .groupBy { getCity(it).lowercase(Locale.ROOT).trim() }
    }
    private val teamsByAbbr: Map<String, List<Team>> by lazy {
        // Keyed by lowercase abbreviation. Each list holds every team
        // sharing that abbreviation, in catalog order; for example, "atl" gives the Falcons,
        // Hawks, Braves and Dream.
        allTeams.groupBy { it.abbr.lowercase(Locale.ROOT).trim() }
    }
    /**
     * Nicknames such as "cardinals" or "bulldogs" repeat across leagues and colleges.
     * findUniqueInLeague therefore usually needs a league to reduce such a list to one team.
     */
    private val teamsByShortName: Map<String, List<Team>> by lazy {
        allTeams.groupBy { it.shortName.lowercase(Locale.ROOT).trim() }
    }
    /**
     * These names do not end in their nickname in the way getCity needs. "Diamondbacks" is
     * not "D-backs", and stripping "Blazers" would leave "Portland Trail".
     */
    private val cityOverrides: Map<String, String> = mapOf(
        "Arizona Diamondbacks" to "Arizona",
        "Portland Trail Blazers" to "Portland",
    )

    /**
     * Keys take the form "league|abbr", and aliases are lowercased before storing.
     */
    internal fun addAliases(builder: MutableList<Pair<String, String>>, league: String, abbr: String, vararg aliases: String) {
        // Each alias becomes its own pair with the same key, so "veg" and "lv" both point at
        // "NHL|VGK".
        aliases.forEach { alias ->
            addEntry(builder, alias.lowercase(Locale.ROOT), "$league|$abbr")
        }
    }

    /**
     * Appends without checking for duplicates and without normalizing anything. The alias is
     * lowercased and trimmed only later, when aliasIndex reads it.
     */
    internal fun addEntry(builder: MutableList<Pair<String, String>>, alias: String, key: String) {
        builder.add(alias to key)
    }

    /**
     * Adds two entries under "NCAAF|abbr" for each alias: the alias itself, and the alias followed
     * by the team's nickname. For example, "UTEP" with "texas el paso" adds "texas el paso" and
     * "texas el paso miners".
     */
    internal fun addCollegeAliases(builder: MutableList<Pair<String, String>>, abbr: String, vararg aliases: String) {
        // allTeams is already built by the time aliasPairs is first evaluated. The league filter
        // matters because some abbreviations, such as "CONN", exist in another league too.
        val nickname = allTeams
            .firstOrNull { it.league == "NCAAF" && it.abbr == abbr }
            ?.shortName
            .orEmpty()
        val key = "NCAAF|$abbr"
        aliases.forEach { alias ->
            addEntry(builder, alias, key)
            // If no NCAAF team has the abbreviation, the nickname is empty and trim leaves only
            // the alias, which repeats the first entry. The key then resolves to no team, and
            // aliasIndex drops both entries.
            addEntry(builder, "$alias $nickname".trim().lowercase(Locale.ROOT), key)
        }
    }

    /**
     * Copies each team into the list with the block's league, keeping its name, abbr, shortName
     * and color.
     */
    private fun MutableList<Team>.addTeams(league: String, vararg teams: Team) {
        teams.forEach { add(Team(league, it.name, it.abbr, it.shortName, it.color)) }
    }

    /**
     * The empty league is replaced when addTeams stamps each team, and colorArgb becomes the
     * team's color.
     */
    private fun newTeam(colorArgb: Long, abbr: String, name: String, shortName: String) =
        Team("", name, abbr, shortName, colorArgb)

    /**
     * Builds a short uppercase code from a display name. A single word gives its first three
     * letters, and several words give the initials of the first three. For example, "Utah" gives
     * "UTA", "New York Liberty" gives "NYL", and blank input gives "?".
     */
    fun abbreviate(name: String): String {
        // Splitting on single spaces leaves empty pieces where spaces repeat, and the blank filter
        // drops them, so "New  York" still counts as two words. Tabs are not treated as
        // separators.
        val words = name.trim().split(" ").filter { it.isNotBlank() }
        if (words.isEmpty()) return "?"
        return if (words.size == 1) {
            words[0].take(3).uppercase(Locale.ROOT)
        } else {
            // Words after the third are ignored, so "Golden State Warriors Club" gives "GSW".
            words.take(3).joinToString(separator = "") { it.first().uppercase(Locale.ROOT) }
        }
    }

    /**
     * Merges three sources in a fixed order: primaryAliases, secondaryAliases, then aliasIndex.
     * The alias is looked up exactly as given, with no lowercasing or trimming.
     */
    fun findTeamsByAlias(alias: String): List<Team> {
        val primary = primaryAliases[alias].orEmpty()
        val secondary = secondaryAliases[alias].orEmpty()
        val builtIn = aliasIndex[alias].orEmpty()
        // When at most one source has entries, its list is returned directly, and when all three
        // are empty the first branch returns the empty primary list. Otherwise the lists are
        // concatenated with duplicates kept, so a caller's firstOrNull prefers primary, then
        // secondary, then built-in teams.
        return when {
            secondary.isEmpty() && builtIn.isEmpty() -> primary
            primary.isEmpty() && builtIn.isEmpty() -> secondary
            primary.isEmpty() && secondary.isEmpty() -> builtIn
            else -> primary + secondary + builtIn
        }
    }

    /**
     * Each entry's alias is the lookup key; the teamKey ("LEAGUE|ABBR") is matched against
     * teamsByLeagueAbbr. Entries whose key matches no team are dropped. The LinkedHashMap
     * keeps groups in the order their keys first appear.
     */
    fun groupTeamsByAlias(aliases: Map<String, String>): LinkedHashMap<String, MutableList<Team>> {
        // mapNotNull drops entries whose key names no team. The key is trimmed and uppercased
        // before lookup, so "nba|uta" still finds the Jazz.
        val pairs = aliases.mapNotNull { (alias, teamKey) ->
            teamsByLeagueAbbr[teamKey.trim().uppercase(Locale.ROOT)]
                ?.let { team -> alias.lowercase(Locale.ROOT).trim() to team }
        }
        // Aliases that collapse to the same lowercase, trimmed key are grouped together. For
        // example, " Utah" mapped to "NBA|UTA" and "utah" mapped to "NHL|UTA" give "utah" with the
        // Jazz and the Mammoth, in the input map's iteration order.
        return pairs.groupByTo(LinkedHashMap(), { it.first }, { it.second })
    }

    /**
     * Derives a city by removing the nickname from the end of the full name, after first checking
     * cityOverrides. For example, "Miami RedHawks" minus "RedHawks" gives "Miami". The suffix test
     * is case-sensitive.
     */
    fun getCity(team: Team): String {
        val overrideCity = cityOverrides[team.name]
        if (overrideCity != null) return overrideCity
        val withoutNickname = team.name.removeSuffix(team.shortName)
        // If the name does not end with the nickname, nothing is removed and the result is empty.
        // An empty city keeps the team out of teamsByCity and out of findTeam's city-prefix steps.
        if (withoutNickname == team.name) return ""
        // When the name equals the nickname, as with "Athletics", the remainder is already empty,
        // so this also returns an empty string.
        return withoutNickname.trim()
    }

    // Picks a stable color from the hash of the trimmed name.
    fun colorForName(value: String): Long {
        // Eight fixed ARGB values, and the result is always one of them.
        val colors = listOf(0xFF1F6FEB, 0xFF6E40C9, 0xFF0F6E56, 0xFFC93030, 0xFFD85A30, 0xFF0A4B78, 0xFF8957E5, 0xFF1D9E75)
        // String.hashCode can be negative and Kotlin's % keeps the sign, so the first remainder
        // ranges from -7 to 7. Adding the size and taking % again maps it into 0..7. For example,
        // a remainder of -3 gives (8 - 3) % 8 = 5, and a remainder of 2 gives 10 % 8 = 2.
        // String.hashCode is fixed by the Java spec, so a given name keeps its color across runs.
        return colors[(colors.size + (value.trim().hashCode() % colors.size)) % colors.size]
    }

    /**
     * Maps free text to a league code by plain substring checks in a fixed order, and returns ""
     * when nothing fits.
     */
    fun leagueFromHint(hint: String): String {
        val normalized = hint.lowercase(Locale.ROOT)
        // College words are tested first and win over any other keyword. With a basketball sign
        // they give "", because the catalog has no college basketball league; otherwise they give
        // NCAAF. "hockey" is tested before "nba", so "nba vs nhl" gives NHL. "wnba" is tested
        // before "nba" because "wnba" contains "nba", so "WNBA Finals" gives WNBA.
        return when {
            "ncaa" in normalized || "college" in normalized ->
                if ("basketball" in normalized || "ncaab" in normalized || "ncaaw" in normalized) "" else "NCAAF"
            "nhl" in normalized || "hockey" in normalized -> "NHL"
            "nfl" in normalized || "american football" in normalized -> "NFL"
            "mlb" in normalized || "baseball" in normalized -> "MLB"
            "wnba" in normalized -> "WNBA"
            "nba" in normalized || "basketball" in normalized -> "NBA"
            else -> ""
        }
    }

    /**
     * Returns the first team found by a cascade of increasingly loose rules, or null. contextText
     * is used only to infer a league, first through leagueFromHint and later through a whole-word
     * scan of LEAGUES.
     */
    fun findTeam(rawName: String, contextText: String): Team? {
        val name = rawName.lowercase(Locale.ROOT).trim()
        if (name.isEmpty()) return null
        // An exact full name wins regardless of context.
        teamsByName[name]?.let { return it }
        // Runs only when a league is hinted, and takes the first team of that league in
        // findTeamsByAlias's merged order. For example, "lv" with an "NHL" context gives the
        // Golden Knights, even though the Raiders come first in aliasIndex.
        val contextLeague = leagueFromHint(contextText)
        if (contextLeague.isNotEmpty()) {
            val leagueAlias = findTeamsByAlias(name).firstOrNull { it.league == contextLeague }
            if (leagueAlias != null) return leagueAlias
        }
        // With no hint, any league is accepted, but only a single candidate counts. "lv" alone
        // gives the Raiders, the only team with that abbreviation, while "atl" has four candidates
        // and falls through.
        findUniqueInLeague(contextLeague, teamsByAbbr[name])?.let { return it }
        // City and nickname follow the same rule. "dallas" with an "NHL" hint gives the Stars,
        // while with no hint its four teams give null at this step.
        findUniqueInLeague(contextLeague, teamsByCity[name])?.let { return it }
        findUniqueInLeague(contextLeague, teamsByShortName[name])?.let { return it }
        val normalizedContext = contextText.lowercase(Locale.ROOT)
        // Checked separately from leagueFromHint because the whole-word scan below is skipped for
        // college contexts, even when a pro league is also named.
        val contextWithoutCollege = "ncaa" !in normalizedContext && "college" !in normalizedContext
        // Scan in LEAGUES order for a league named as a whole word, so the first one found wins. A
        // context of "wnba" does not pick NBA here. Contexts mentioning "ncaa" or "college" skip
        // this step entirely.
        val league = if (contextWithoutCollege) LEAGUES.firstOrNull { Regex("\\b${it.lowercase(Locale.ROOT)}\\b").containsMatchIn(normalizedContext) } ?: "" else ""
        // This league can differ from contextLeague because the two checks use different orders. A
        // context of "nba vs nhl" gives NBA here but NHL from leagueFromHint.
        if (league.isNotEmpty()) {
            // Only the first word is tried as a city, and only when the name has a space. One-word
            // cities work, but multi-word ones like "los angeles" do not. For example, "dallas
            // mavs" in an NBA context tries "dallas", whose Cowboys, Mavericks, Stars and Wings
            // list yields the Mavericks as the first NBA team.
            val prefix = name.substringBefore(' ').trim()
            if (prefix != name) {
                val prefixMatch = teamsByCity[prefix]?.firstOrNull { it.league == league }
                if (prefixMatch != null) return prefixMatch
            }
        }
        // Everything below needs a hinted league. A WNBA or NCAAF hint can reach this point
        // because the scan above knows only four leagues.
        if (contextLeague.isEmpty()) return null
        // Last resort: match the nickname at the end, then the city part at the start, within the hinted league.
        val leagueTeams = allTeams.filter { it.league == contextLeague }
        val suffixMatches = leagueTeams.filter { team ->
            val nicknameLower = team.shortName.lowercase(Locale.ROOT).trim()
            // endsWith is a plain string test, so the nickname does not have to start at a word
            // boundary.
            if (nicknameLower.isEmpty() || !name.endsWith(nicknameLower)) {
                false
            } else {
                val remainder = name.removeSuffix(nicknameLower).trim()
                val city = getCity(team).lowercase(Locale.ROOT).trim()
                // The text before the nickname is accepted if it is empty, if the team has no
                // city, or if either it or the city starts with the other. For example, with an
                // NBA hint "golden warriors" leaves "golden", and "golden state" starts with it,
                // so the Warriors match.
                remainder.isEmpty() || city.isEmpty() || remainder.startsWith(city) || city.startsWith(remainder)
            }
        }
        // Two or more suffix matches count as none and fall through to the city-prefix test.
        suffixMatches.singleOrNull()?.let { return it }
        val prefixMatches = leagueTeams.filter { team ->
            val city = getCity(team).lowercase(Locale.ROOT).trim()
            // For example, with a WNBA hint, "seattle ladies" starts with "seattle", the Storm's
            // city, and the remainder begins with a space, so the Storm match.
            if (city.isEmpty() || !name.startsWith(city)) {
                false
            } else {
                val remainder = name.removePrefix(city)
                // After the city part, the rest must be empty or start at a word boundary. So
                // "dallas" and "dallas cowboys" match Dallas, while "dallasx" fails here because its
                // remainder starts with a letter.
                remainder.isEmpty() || !remainder.first().isLetterOrDigit()
            }
        }
        // No match, or more than one, gives null.
        return prefixMatches.singleOrNull()
    }

    /**
     * Returns the one candidate left after filtering by league, or null for a null or empty list,
     * for no match, or for more than one match. An empty league keeps every candidate, so the list
     * itself must then hold exactly one team.
     */
    fun findUniqueInLeague(league: String, candidates: List<Team>?): Team? {
        val values = candidates?.takeIf { it.isNotEmpty() } ?: return null
        val matches = if (league.isEmpty()) values else values.filter { it.league == league }
        return if (matches.size == 1) matches.first() else null
    }

    /**
     * Resolves a name within a known league, comparing league codes case-insensitively and taking
     * the first match rather than requiring a single one. Abbreviation matches come before the
     * merged alias list. For example, "utah" with "nhl" finds only the Utes under the
     * abbreviation, then picks the Mammoth from the alias list.
     */
    fun findTeamByLeagueName(rawName: String, league: String): Team? {
        val key = rawName.lowercase(Locale.ROOT).trim()
        if (key.isEmpty()) return null
        return teamsByAbbr[key]?.firstOrNull { it.league.equals(league, ignoreCase = true) }
            ?: findTeamsByAlias(key).firstOrNull { it.league.equals(league, ignoreCase = true) }
    }
}
