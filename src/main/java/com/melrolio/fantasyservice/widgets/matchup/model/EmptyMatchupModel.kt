package com.melrolio.fantasyservice.widgets.matchup.model

/*
* Empty model class serving as a placeholder.
* */
class EmptyMatchupModel
