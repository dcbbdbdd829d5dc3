/*
 * Fetches vacancies for the current time under a fixed key that does not depend on language or
 * user.
 */
package com.norneno.domain.commands

import com.norneno.data.ws.response.VacanciesResponse

class VacanciesCommand : BaseCommand<VacanciesResponse>(VacanciesResponse::class.java) {

    override fun execute(): VacanciesResponse = api.getVacancies(time).execute().body()!!

    override fun getKey(): String = "vacancies"

}
