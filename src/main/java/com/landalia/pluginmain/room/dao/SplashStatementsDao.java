/*
 * Declares a single read that returns every stored splash statement row.
 */
package com.landalia.pluginmain.room.dao;

import com.landalia.pluginmain.room.entity.SplashStatements;

import java.util.List;

public interface SplashStatementsDao {

    List<SplashStatements> getAllSplashState();

}
