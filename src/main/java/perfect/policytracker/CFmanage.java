/*
 * Builds year-by-year policy illustrations in static parallel int arrays, one row per year, and
 * then regroups them into summary tables. Each GSF_ method walks the policy years of one plan and
 * works out, as that plan needs, the cover, the loaded premium, the TAX share of it, the surrender
 * value, the loan and any payout. It writes one row per year at index iC and moves iC on; most of
 * these methods then add maturity, settlement or post-maturity rows. ClearD starts a fresh set of
 * rows with iC at 0, and GSF_ calls made after it append one after another. DoSingleSummary adds a
 * totals row to the i arrays, while DoMultiSummary and DoMultiFamilySummary regroup the rows by
 * age or by year into the S arrays, which ClearDS must empty first.
 */
package perfect.policytracker;

/**
 * Holds only static members, so every caller shares one set of rows, one iC cursor and one set of
 * summary arrays.
 */
public class CFmanage {

    /**
     * Row columns, written by the GSF_ methods at index iC: iY gets the calendar year of the row
     * and iA the age in that year. The summaries treat a zero in iY as the end of the rows, so no
     * real row may carry year 0.
     */
    public static int[] iY=new int[3001];
    public static int[] iA=new int[3001];
    /**
     * iN and iAc hold xNaturalRiskCover and xAccidentRiskCover of the row, as whole numbers with
     * the fraction cut off by the (int) cast.
     */
    public static int[] iN=new int[3001];
    public static int[] iAc=new int[3001];
    /**
     * iPr holds the loaded annual premium, iT the TAX share taken from it and iNPr the premium
     * left after that share.
     */
    public static int[] iPr=new int[3001];
    public static int[] iT=new int[3001];
    public static int[] iNPr=new int[3001];
    /**
     * iS holds the surrender value the plan reports, iL the loan figure and iM the payout of that
     * row, which is 0 in years with none.
     */
    public static int[] iS=new int[3001];
    public static int[] iL=new int[3001];
    public static int[] iM=new int[3001];
    /**
     * iNM is only reset, here and in ClearD; the summaries derive SNM from SM and SNPr instead of
     * adding iNM up.
     */
    public static int[] iNM=new int[3001];
    /**
     * iC is the next free row. Only ClearD sets it back to 0, so every row written since then
     * shares the 3001 slots, and a write past them throws ArrayIndexOutOfBoundsException.
     */
    public static int iC=0;


    /**
     * Summary columns with the same meaning as the i arrays, filled by DoMultiSummary or
     * DoMultiFamilySummary with one row per age or per year and a totals row after the last.
     */
    public static int[] SY=new int[3001];
    public static int[] SA=new int[3001];
    public static int[] SN=new int[3001];
    public static int[] SAc=new int[3001];
    public static int[] SPr=new int[3001];
    public static int[] ST=new int[3001];
    public static int[] SNPr=new int[3001];
    public static int[] SS=new int[3001];
    public static int[] SL=new int[3001];
    public static int[] SM=new int[3001];
    public static int[] SNM=new int[3001];
    /**
     * SC is reset by ClearDS; the summary methods keep their row count in rowcount2 instead.
     */
    public static int SC=0;

    /**
     * Ten-slot arrays counted by AC_Count; ClearAC replaces them all at once and sets the count
     * back to 0.
     */
    public static String[] AC_Typs = new String[10];
    public static int[] AC_SA=new int[10];
    public static int[] AC_Y=new int[10];
    public static int[] AC_H=new int[10];
    public static int[] AC_Q=new int[10];
    public static int[] AC_E=new int[10];
    public static int[] AC_S=new int[10];
    public static int AC_Count=0;

    /**
     * rowcount1 is the number of i rows found by the last summary call, and rowcount2 the number
     * of S rows before the totals row.
     */
    public static int rowcount1=0;
    public static int rowcount2=0;
    public static int KKKK = 0;

    public static String [] PlanNo={"818","822","823","815","816","185","184","102","159","41","50","168","167","186","14","48","88","89","90","91","103","162","165","133","136","149","802","807","812","811","817","814","902","903","179","192","75","93","106","107","108","820","821","169","810","171","175","913","43","190","164","805","806","178","2","5","8","114","166","174","176","177","172","170","181","194","195","193","191","188","187","189","901","27","52","95","153","154","155","156","157","161","160","163","140","101","109","121","131","143","146","147","148","150","152","196","197","199","801","803","804","808","809"};
    /**
     * Terms are held as strings and one entry is empty, so calling Integer.parseInt on every entry
     * would throw NumberFormatException.
     */
    public static String [] MaxTerm={"35","25","35","35","15","27","27","45","18","50","50","25","25","30","55","50","30","30","25","30","25","25","35","30","40","57","20","25","35","20","25","35","65","65","20","20","20","25","15","20","25","20","25","35","0","10","15","10","24","35","25","20","20","20","0","80","1","35","10","20","0","35","100","0","100","","10","30","61","20","20","20","65","0","1","25","20","12","15","20","25","1","20","99","10","50","20","25","25","10","0","35","35","30","25","12","20","10","8","10","220","10","10"};

    /**
     * Replaces the AC arrays with new ones instead of zeroing them, so an array reference taken
     * before the call keeps its old contents.
     */
    public static void ClearAC() {
        AC_Typs = new String[10];
        AC_SA = new int[10];
        AC_Y = new int[10];
        AC_H = new int[10];
        AC_Q = new int[10];
        AC_E = new int[10];
        AC_S = new int[10];
        AC_Count = 0;
    }
    /**
     * Starts a new illustration: fresh row arrays and iC back to 0, so the next GSF_ call writes
     * from row 0. Like ClearAC, it allocates new arrays and leaves earlier references untouched.
     */
    public static void ClearD() {
        iY = new int[3001];
        iA = new int[3001];
        iN = new int[3001];
        iAc = new int[3001];
        iPr = new int[3001];
        iT = new int[3001];
        iNPr = new int[3001];
        iS = new int[3001];
        iL = new int[3001];
        iM = new int[3001];
        iNM = new int[3001];
        iC = 0;
    }
    /**
     * Must run before each DoMultiSummary or DoMultiFamilySummary. Those methods add into SN..SM
     * with +=, and they count rows by scanning SY for the first zero, so rows left from a longer
     * earlier summary would extend that count and double the sums.
     */
    public static void ClearDS(){
        SY=new int[3001];
        SA=new int[3001];
        SN=new int[3001];
        SAc=new int[3001];
        SPr=new int[3001];
        ST=new int[3001];
        SNPr=new int[3001];
        SS=new int[3001];
        SL=new int[3001];
        SM=new int[3001];
        SNM=new int[3001];
        SC=0;
    }

    /**
     * Regroups the i rows by age: one S row for each age from the lowest to the highest age found,
     * with the money columns summed over the rows of that age, then a totals row.
     */
    public static void DoMultiSummary(){

        // Counts rows up to the first zero year, not up to iC, so a totals row from
        // DoSingleSummary, which has year 0, ends the count there.
        rowcount1=0;
        for (int l =0;(l <= 3001 && iY[l]!=0 );l++){
            rowcount1++;
        }
        // Max starts at 0 and Min at 100, so an age below 100 is needed to lower Min; if every age
        // were above 100, the range would still begin at 100.
        int Max= 0;
        int l = 0;
        for (l =0;  l <= rowcount1 - 1; l++){
            if (Max<iA[l])
                Max= iA[l];

        }
        int Min= 100;
        for (l =0;  l <= rowcount1 - 1; l++){
            if (iA[l] < Min)
                Min= iA[l];
        }
        int le= 0;
        // Every age in Min..Max gets a row, including ages with no i row, which keep zero sums. SY
        // is not looked up but set to iY[0] plus the offset, so ages 30..32 with iY[0] = 2015 get
        // years 2015, 2016 and 2017. With no i rows, Min stays 100 and Max 0, and no row is made.
        for (l =Min; l <= Max; l++){
            SA[le]= l;
            SY[le]=iY[0]+le;
            le= le+ 1;
        }
        // Recounts the S rows by scanning SY for a zero, which gives le when ClearDS ran first.
        rowcount2= 0;
        for (l =0;(l <= 3001 && SY[l]!=0 );l++){
            rowcount2++;
        }

        // Nested scan of rowcount2 × rowcount1 comparisons that adds each i row to the S row of
        // the same age: two rows at age 40 with premiums 12000 and 8000 give SPr 20000 for that
        // age. The sums add to what is already stored, which is why ClearDS must come first.
        for (l =0;  l <= rowcount2 - 1; l++){
            for (int ll =0; ll <= rowcount1 - 1; ll++){
                if (SA[l]==iA[ll]){
                    SN[l]=SN[l]+iN[ll];
                    SAc[l]=SAc[l]+iAc[ll];
                    SPr[l]=SPr[l]+iPr[ll];
                    ST[l]=ST[l]+iT[ll];
                    SNPr[l]=SNPr[l]+iNPr[ll];
                    SS[l]=SS[l]+iS[ll];
                    SL[l]=SL[l]+iL[ll];
                    SM[l]=SM[l]+iM[ll];
                }
            }
        }
        // SNM is SM minus SNPr, floored at zero: SM 50000 with SNPr 30000 gives 20000, while SM 0
        // with SNPr 30000 gives 0, so a year without a payout never shows a negative figure.
        for (l =0;  l <= rowcount2 - 1; l++){
            int NewNMat= SM[l]-SNPr[l];
            if (NewNMat<0)SNM[l]=0;else SNM[l]= NewNMat;
        }

        // Grand totals of the premium, TAX share, net premium, payout and SNM columns, written
        // into the row just after the last age row.
        int Tpremium= 0;
        int TTax= 0;
        int TNetPre= 0;
        int TMat= 0;
        int TNMat= 0;
        for (l =0;  l <= rowcount2 - 1; l++){
            Tpremium=Tpremium+SPr[l];
            TTax=TTax+ST[l];
            TNetPre=TNetPre+SNPr[l];
            TMat=TMat+SM[l];
            TNMat=TNMat+SNM[l];
        }
        // The totals row sits at index rowcount2 with SY 0, so a later scan for the first zero
        // year stops before it. SN, SAc, SS and SL get 0 there and are not totalled.
        SY[rowcount2]= 0;                     SA[rowcount2]= 0;
        SN[rowcount2]= 0;                     SAc[rowcount2]= 0;
        SPr[rowcount2]= Tpremium;             ST[rowcount2]= TTax;
        SNPr[rowcount2]= TNetPre;             SS[rowcount2]= 0;
        SL[rowcount2]= 0;                     SM[rowcount2]= TMat;
        SNM[rowcount2]= TNMat;
    }

    /**
     * Same steps as DoMultiSummary, but keyed by year. SA and SY receive year values Min..Max, and
     * the matching below compares SY with iY.
     */
    public static void DoMultiFamilySummary(){

        // Same row count as DoMultiSummary, ending at the first zero year.
        rowcount1= 0;
        for (int l =0;(l <= 3001 && iY[l]!=0 );l++){
            rowcount1++;
        }
        int Max= 0;
        int l = 0;
        for (l =0;  l <= rowcount1 - 1; l++){
            if (Max<iY[l])
                Max= iY[l];
        }
        // Min starts at 2150 and Max at 0 as bounds for the years in iY; with no rows the range is
        // empty and no S row is made.
        int Min= 2150;
        for (l =0;  l <= rowcount1 - 1; l++){
            if (iY[l] < Min)
                Min= iY[l];
        }
        int le= 0;
        // One S row per calendar year from Min to Max. SA gets the same year value as SY, so here
        // SA holds a year, not an age, and years with no i row keep zero sums.
        for (l =Min; l <= Max; l++){
            SA[le]= l;
            SY[le]= l;
            le= le+ 1;
        }
        rowcount2= 0;
        for (l =0;(l <= 3001 && SY[l]!=0 );l++){
            rowcount2++;
        }

        // Rows are matched on year, so two policies in the same year, for example with premiums
        // 10000 and 6000 in 2020, merge into one S row with SPr 16000.
        for (l =0;  l <= rowcount2 - 1; l++){
            for (int ll =0; ll <= rowcount1 - 1; ll++){
                if (SY[l] == iY[ll]){
                    SN[l]=SN[l]+iN[ll];
                    SAc[l]=SAc[l]+iAc[ll];
                    SPr[l]=SPr[l]+iPr[ll];
                    ST[l]=ST[l]+iT[ll];
                    SNPr[l]=SNPr[l]+iNPr[ll];
                    SS[l]=SS[l]+iS[ll];
                    SL[l]=SL[l]+iL[ll];
                    SM[l]=SM[l]+iM[ll];
                }
            }
        }
        // Same floor at zero as DoMultiSummary: no S row shows a negative SNM.
        for (l =0;  l <= rowcount2 - 1; l++) {
            int NewNMat = SM[l] - SNPr[l];
            if (NewNMat < 0) SNM[l] = 0; else SNM[l] = NewNMat;
        }
        int Tpremium= 0;
        int TTax= 0;
        int TNetPre= 0;
        int TMat= 0;
        int TNMat= 0;
        for (l =0;  l <= rowcount2 - 1; l++){
            Tpremium=Tpremium+SPr[l];
            TTax=TTax+ST[l];
            TNetPre=TNetPre+SNPr[l];
            TMat=TMat+SM[l];
            TNMat=TNMat+SNM[l];
        }
        // Totals row again at rowcount2 with SY 0, just past the year rows.
        SY[rowcount2]= 0;                     SA[rowcount2]= 0;
        SN[rowcount2]= 0;                     SAc[rowcount2]= 0;
        SPr[rowcount2]= Tpremium;             ST[rowcount2]= TTax;
        SNPr[rowcount2]= TNetPre;             SS[rowcount2]= 0;
        SL[rowcount2]= 0;                     SM[rowcount2]= TMat;
        SNM[rowcount2]= TNMat;
    }

    /**
     * Adds one totals row to the i arrays themselves, for a table that is not regrouped.
     */
    public static void DoSingleSummary(){

        // Rows are counted up to the first zero year, not read from iC.
        rowcount1= 0;
        for (int l =0;(l <= 3001 && iY[l]!=0 );l++){
            rowcount1= rowcount1+ 1;
        }
        int Tpremium= 0;
        int TTax= 0;
        int TNetPre= 0;
        int TMat= 0;
        // Only premium, TAX share, net premium and payout are summed; cover, SV and loan get no
        // total.
        for (int l =0;  l <= rowcount1 - 1; l++){
            Tpremium=Tpremium+iPr[l];
            TTax=TTax+iT[l];
            TNetPre=TNetPre+iNPr[l];
            TMat=TMat+iM[l];
        }
        // The totals row goes at rowcount1 with iY 0, so later counts stop before it. iC does not
        // move: when every row has a nonzero year, iC equals rowcount1 and the next GSF_ call
        // writes over the totals row. iNM is not set here.
        iY[rowcount1]= 0;                     iA[rowcount1]= 0;
        iN[rowcount1]= 0;                     iAc[rowcount1]= 0;
        iPr[rowcount1]= Tpremium;             iT[rowcount1]= TTax;
        iNPr[rowcount1]= TNetPre;             iS[rowcount1]= 0;
        iL[rowcount1]= 0;                     iM[rowcount1]= TMat;
    }

    /**
     * Illustrates a regular-premium endowment: one row per policy year for Term years, then either
     * a lump maturity row or SO settlement rows.
     */
    public static void GSF_ENDOW814(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // ENDOWMENT 814

        double TermSumAssured;
        int PoltermCtr;
        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xAnnualisedPremium;
        String xAge;
        double xSA;
        double FABrate;
        double xDAB;
        String XMode;
        double xsaMultiplier;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xSV;
        double xLoan;
        double xHigherSV;
        double xbonusRate;
        double xaccsa;
        double xBasePremium;
        double xSBMat;
        double xModalPremium;
        double xBaseMultiplier;
        double xTRSA;

        // Several locals are read after the loop for the maturity rows. With Term 0 or less the
        // loop never runs, xAge stays null, and the maturity step throws NumberFormatException
        // from Integer.parseInt(null).
        TermSumAssured =0;
        PoltermCtr = 0;
        xYear = 0;
        xBonusAmount =0;
        xFABamount =0;
        xaccsa =0;
        xSV =0;
        xLoan =0;
        xAge = null;
        xSA = 0;
        FABrate =0;
        xDAB=0;
        // PoltermCtr is the year being built and is raised first, so year 1 has age Age and the
        // year taken from DOC.
        while (!(PoltermCtr >= Term)){
            String IfFABincluded="Y";
            PoltermCtr= PoltermCtr + 1;
            xAge=String.valueOf(Age + PoltermCtr - 1);
            // DOC must hold a four-digit year at characters 6 to 9, as in 15/08/2010, which gives
            // 2010; a shorter string throws StringIndexOutOfBoundsException.
            xYear=Integer.parseInt(DOC.substring(6,10)) + PoltermCtr - 1;
            xSA=SA;
            xsaMultiplier= 1;
            // The plan's table rate for this Term is used unless BonusChange is exactly "Yes";
            // then the caller's Bonus replaces it for every year.
            xbonusRate = Bonusrate2013.Bonus(Term,Plan);

            if (BonusChange.equals("Yes")) {
                xbonusRate=Bonus;
            }

            // Bonus accrued to the end of this year is the rate per thousand of SA times the
            // years: rate 40, SA 100000 and year 5 give round(40 × 100000 × 5 / 1000) = 20000.
            xBonusAmount = Math.round(xbonusRate * xSA* PoltermCtr / 1000);
            // FABrate stays 0 until year 15 and is looked up again each year from then on. Like
            // the bonus, FAB is per thousand of SA: a rate of 25 on SA 100000 gives 2500.
            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.Fab((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            xTRSA = TermSumAssured;
            XMode= String.valueOf(Mode);
            int instalments=0;
            // Only the first character of Mode counts, so "Yearly" and "Y" match alike. Any letter
            // other than Y, S, H, Q, M or E leaves instalments at 0, and the double division below
            // then gives Infinity or NaN instead of throwing.
            if (XMode.substring(0,1).equals("Y"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("S"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("H"))
                instalments= 2;
            else if (XMode.substring(0,1).equals("Q"))
                instalments= 4;
            else if (XMode.substring(0,1).equals("M"))
                instalments= 12;
            else if (XMode.substring(0,1).equals("E"))
                instalments= 12;

            // riderPerInstalment is computed from xaccsa before the next line reassigns it, so it
            // uses the previous year's accident amount (0 in year 1). Swapping these two lines
            // changes the over-70 premium.
            double riderPerInstalment=xaccsa/1000.00/instalments;



            // Accident cover applies up to age 70 inclusive and is dropped from age 71.
            if (Integer.parseInt(xAge)<=70)xaccsa=DAB;else xaccsa=0;

            // xBaseMultiplier starts at 0 each year. Only a matching branch below sets it, and the
            // loaded premium is multiplied by it.
            xBasePremium=Premium; xBaseMultiplier=0;
            xModalPremium= Premium;
            double xAnnualisedPremiumforSV=0;
            // The over-70 test comes before the mode tests, so from age 71 the DAB charge is 0 for
            // every mode and the multiplier is the instalment count.
            if (Integer.parseInt(xAge)>70){
                xModalPremium = xModalPremium-riderPerInstalment;
                xAnnualisedPremium = Math.round(instalments * xModalPremium);
                // no accident cover past 70, so no rider charge; the base premium is still paid
                xAnnualisedPremiumforSV=Premium*instalments; xDAB=0; xBaseMultiplier=instalments;
            } else if (XMode.substring(0,1).equals("Y")){
                // The DAB charge is 1 per thousand of DAB a year, rounded per instalment and then
                // multiplied back. DAB 100000 gives 100 yearly, quarterly round(25) × 4 = 100, and
                // monthly round(8.33) × 12 = 96.
                xDAB= Math.round(0.001*DAB);
                xDAB=xDAB*1;
                xAnnualisedPremiumforSV=Premium;
                xBaseMultiplier=1;
            } else if (XMode.substring(0,1).equals("H")){
                xAnnualisedPremium = xModalPremium * 2;
                xDAB= Math.round(0.001*DAB/2);
                xDAB=xDAB*2;
                xAnnualisedPremiumforSV=Premium*2;
                xBaseMultiplier=2;
            } else if (XMode.substring(0,1).equals("Q")){
                xAnnualisedPremium = xModalPremium * 4;
                xDAB= Math.round(0.001*DAB/4);
                xDAB=xDAB*4;
                xAnnualisedPremiumforSV=Premium*4;
                xBaseMultiplier=4;
            } else if (XMode.substring(0,1).equals("M")){
                xAnnualisedPremium = xModalPremium * 12;
                xDAB= Math.round(0.001*DAB/12);
                xDAB=xDAB*12;
                xAnnualisedPremiumforSV=Premium*12;
                xBaseMultiplier=12;
            } else if (XMode.substring(0,1).equals("E")){
                xAnnualisedPremium = xModalPremium * 12;
                xDAB= Math.round(0.001*DAB/12);
                xDAB=xDAB*12;
                xAnnualisedPremiumforSV=Premium*12;
                xBaseMultiplier=12;
            }

            // The paid-up value is worked out only when Term is above 9, and is 0 in years 1 and
            // 2. For shorter terms this block is skipped and xSV keeps the previous year's value,
            // which starts at 0.
            if (Term > 9) {
                if (!(PoltermCtr == 1 || PoltermCtr == 2)) {
                    // The paid-up value uses completed years, PoltermCtr - 1. Term 20, year 5, SA
                    // 100000 and rate 40 give 4/20 × 100000 = 20000 plus 40 × 100000 × 4 / 1000 =
                    // 16000, so 36000 before the factor. The cast to double keeps 4/20 from
                    // becoming 0 in integer division.
                    double paidUpValue = ((double) PoltermCtr - 1) / Term * xSA;
                    paidUpValue = (paidUpValue + (xbonusRate * xSA * (PoltermCtr - 1)) / 1000);
                    // The factor is a percentage for completed years and Term; xSV is the paid-up
                    // value times it over 100, rounded.
                    double svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr - 1,Term);
                    xSV = Math.round(paidUpValue * svfactor / 100);
                }else {
                    xSV = 0;
                }
            }
            // sv of premiums; sv of bonus
            double premiumSVRate=Bonusrate2013.SVofPrms814(PoltermCtr,Term);
            // Both rates are percentages for this year and Term; they weight the premiums paid so
            // far and the accrued bonus.
            double bonusSVRate=Bonusrate2013.SVofBonuses814(PoltermCtr,Term);


            double guaranteedSV=Math.round((PoltermCtr*xAnnualisedPremiumforSV*premiumSVRate)/100);
            // Guaranteed value from premiums paid so far plus a share of the bonus: year 5, annual
            // 10000 and rate 50 give 25000, and bonus 20000 at rate 20 adds 4000, so 29000.
            guaranteedSV = Math.round((PoltermCtr*xAnnualisedPremiumforSV*premiumSVRate)/100+(xBonusAmount * bonusSVRate) / 100);


            // xSV becomes the larger of the paid-up and guaranteed values. xHigherSV copies it but
            // is 0 before year 4, so the loan is 0 then.
            if (guaranteedSV > xSV)xSV=guaranteedSV;
            xHigherSV=xSV;
            if (PoltermCtr < 4)xHigherSV=0;

            // Surrender value and loan are 0 in years 1 to 3. After that the loan is a share of
            // xHigherSV set by Term: 90% below 24 years, 80% for 24 to 27, and 70% for 28 and
            // above.
            if (PoltermCtr <= 3) {
                xSV = 0;xLoan=0;
            } else if (Term < 24) {
                xLoan = xHigherSV * 0.9;
            } else if (Term > 23 && Term < 28) {
                xLoan = xHigherSV * 0.8;
            } else if (Term > 27 && Term < 32) {
                xLoan = xHigherSV * 0.7;
            } else if (Term > 31) {
                xLoan = xHigherSV * 0.7;
            }
            // Rounds the loan down to a multiple of 250: 23456.7 minus 23456.7 % 250 (206.7) gives
            // 23250.
            xLoan=xLoan-xLoan%250;

            // Death cover is SA plus accrued bonus and FAB; xsaMultiplier is 1 and xTRSA is 0 in
            // this method.
            xNaturalRiskCover= xSA * xsaMultiplier+xTRSA+xBonusAmount+xFABamount;
            xAccidentRiskCover=xaccsa+xNaturalRiskCover;
            // Below age 18 the accident figure equals the natural cover, so DAB is not added.
            if (Integer.parseInt(xAge)<18) xAccidentRiskCover=xNaturalRiskCover;

            // DABYesNo must be exactly "No" to drop the rider charge; any other text keeps it.
            if (DABYesNo.equals("No"))xDAB=0;
            // xBasePremium now holds the modal premium plus the annual DAB charge.
            // xAnnualisedPremium, at this point, feeds only the > 0 checks below, which then
            // replace it.
            xBasePremium=xBasePremium+xDAB;
            xAnnualisedPremium = xBasePremium+xDAB;

            // Year 1 uses 1.0309 and later years use 1.01545 on the modal base, rounded before
            // multiplying by the instalments per year. A quarterly base of 2000 gives
            // round(2061.8) = 2062 × 4 = 8248 in year 1, and round(2030.9) = 2031 × 4 = 8124
            // afterwards. xBaseMultiplier stays 0 when no mode branch ran, and the premium is then
            // 0.
            if (PoltermCtr > 1) {
                if (xAnnualisedPremium > 0)
                    xAnnualisedPremium = Math.round(1.01545 * xBasePremium)*xBaseMultiplier;
            } else if (xAnnualisedPremium > 0) {
                xAnnualisedPremium = Math.round(1.0309 * xBasePremium)*xBaseMultiplier;
            }

            // Upper Cap of 100,000

            double taxSlabSaved=TAX;
            // TAX is a percentage of the premium, counted up to 100000: an annual 120000 with TAX
            // 20 gives 100000 × 20 / 100 = 20000, leaving a net premium of 100000.
            double premiumForTax;
            if(xAnnualisedPremium<=100000)premiumForTax=xAnnualisedPremium;else premiumForTax=100000;
            ZZtaxSaved = Math.round(((premiumForTax * taxSlabSaved) / 100));


            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            // Writes this year's row at iC and then moves iC on. Each (int) cast drops the
            // fraction before Math.round sees it, so 1234.9 is stored as 1234, not 1235.
            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round((int)xSV);
            iL[iC]=Math.round((int)xLoan);
            // No payout in the premium-paying years; the maturity comes in the rows after the
            // loop.
            iM[iC]=Math.round(0);
            iC += 1;
        }
        // maturity

        if (SO > 1) {
            // With SO above 1 the maturity is spread over SO rows, one per year after the term.
            // SettlementOption(SO, i) gives the payout and remaining-cover factors per thousand of
            // SA plus bonus and FAB. An SO of 0 or 1 gives a single lump row.
            for (int i = 1; i <= SO; i++) {
                double payoutFactor, coverFactor, payout, cover;
                double[] ReturnSt = Bonusrate2013.SettlementOption(SO, i);
                payoutFactor = ReturnSt[0];
                coverFactor = ReturnSt[1];
                xAge = String.valueOf(Integer.parseInt(xAge) + 1);
                xYear += 1;
                // The maturity uses the bonus and FAB of the last policy year: a payout factor of
                // 250 on 150000 gives round(250 × 150000 / 1000) = 37500.
                xSBMat = xSA + xBonusAmount + xFABamount;
                payout = Math.round(payoutFactor * xSBMat / 1000);
                cover = Math.round(xSBMat * coverFactor / 1000);

                iY[iC] = xYear;
                iA[iC] = Integer.parseInt(xAge);
                iN[iC] = Math.round((int) cover);
                iAc[iC] = Math.round((int) cover);
                iPr[iC] = Math.round(0);
                iT[iC] = Math.round(0);
                iNPr[iC] = Math.round(0);
                iS[iC] = Math.round(0);
                iL[iC] = Math.round(0);
                iM[iC] = Math.round((int) payout);
                iC += 1;
            }
        }else {
            // Lump maturity one year after the last policy year, paying SA plus bonus and FAB,
            // with no cover, premium, SV or loan.
            xAge = String.valueOf(Integer.parseInt(xAge) + 1);
            xYear += 1;
            xSBMat = xSA + xBonusAmount + xFABamount;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round(0);
            iAc[iC]=Math.round(0);
            iPr[iC]=Math.round(0);
            iT[iC]=Math.round(0);
            iNPr[iC]=Math.round(0);
            iS[iC]=Math.round(0);
            iL[iC]=Math.round(0);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;
        }

    }

    /**
     * Illustrates a regular-premium endowment whose rows go on after maturity. After the maturity
     * it writes a cover row each year until age 99, then one closing row a year later that pays
     * SA. The in-term steps follow GSF_ENDOW814, but with a different surrender value, cover of
     * 1.25 × SA and a TAX eligibility test.
     */
    public static void GSF_ENDOW815(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // ENDOWMENT 815

        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xAnnualisedPremium;
        String xAge;
        double xSA;
        double FABrate;
        double xDAB;
        String XMode;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xSV;
        double xLoan;
        double xbonusRate;
        double xaccsa;
        double xBasePremium;
        double xSBMat;
        double xModalPremium;
        double xBaseMultiplier;
        double xAnnualisedPremiumforSV;
        int PoltermCtr;

        xYear=0;
        xBonusAmount =0;
        xFABamount =0;
        xaccsa =0;
        xAnnualisedPremium =0;
        xAge = null;
        xSA =0;
        xDAB=0;
        PoltermCtr = 0;
        FABrate =0;
        while (!(PoltermCtr >= Term)){
            String IfFABincluded="Y";
            PoltermCtr= PoltermCtr + 1;
            xAge=String.valueOf(Age + PoltermCtr - 1);
            xYear=Integer.parseInt(DOC.substring(6,10)) + PoltermCtr - 1;
            xSA=SA;
            xbonusRate = Bonusrate2013.Bonus(Term,Plan);

            if (BonusChange.equals("Yes")) {
                xbonusRate=Bonus;
            }

            xBonusAmount = Math.round(xbonusRate * xSA* PoltermCtr / 1000);

            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.Fab((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            XMode= String.valueOf(Mode);
            int instalments=0;
            if (XMode.substring(0,1).equals("Y"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("S"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("H"))
                instalments= 2;
            else if (XMode.substring(0,1).equals("Q"))
                instalments= 4;
            else if (XMode.substring(0,1).equals("M"))
                instalments= 12;
            else if (XMode.substring(0,1).equals("E"))
                instalments= 12;

            // As in GSF_ENDOW814, xaccsa is read before it is set for this year, so at age 71 it
            // still holds DAB from age 70.
            double riderPerInstalment=xaccsa/1000.00/instalments;

            if (Integer.parseInt(xAge)<=70)xaccsa=DAB;else xaccsa=0;

            xBasePremium=Premium; xBaseMultiplier=0;
            xModalPremium= Premium;
            xAnnualisedPremiumforSV=0;
            // From age 71 the DAB charge is 0 and the multiplier is the instalment count.
            if (Integer.parseInt(xAge)>70){
                xModalPremium = xModalPremium-riderPerInstalment;
                xAnnualisedPremium= Math.round(instalments * xModalPremium);
                xAnnualisedPremiumforSV=Premium*instalments; xDAB=0; xBaseMultiplier=instalments;
            } else if (XMode.substring(0,1).equals("Y")){
                xAnnualisedPremium = xModalPremium;
                xDAB= Math.round(0.001*DAB);
                xDAB=xDAB*1;
                xAnnualisedPremiumforSV=Premium;
                xBaseMultiplier=1;
            } else if (XMode.substring(0,1).equals("H")){
                xAnnualisedPremium = xModalPremium * 2;
                xDAB= Math.round(0.001*DAB/2);
                xDAB=xDAB*2;
                xAnnualisedPremiumforSV=Premium*2;
                xBaseMultiplier=2;
            } else if (XMode.substring(0,1).equals("Q")){
                xAnnualisedPremium= xModalPremium * 4;
                xDAB= Math.round(0.001*DAB/4);
                xDAB=xDAB*4;
                xAnnualisedPremiumforSV=Premium*4;
                xBaseMultiplier=4;
            } else if (XMode.substring(0,1).equals("M")){
                xAnnualisedPremium= xModalPremium * 12;
                xDAB= Math.round(0.001*DAB/12);
                xDAB=xDAB*12;
                xAnnualisedPremiumforSV= Premium*12;
                xBaseMultiplier=12;
            } else if (XMode.substring(0,1).equals("E")){
                xAnnualisedPremium= xModalPremium * 12;
                xDAB= Math.round(0.001*DAB/12);
                xDAB=xDAB*12;
                xAnnualisedPremiumforSV=Premium*12;
                xBaseMultiplier=12;
            }


            // Premiums paid so far: the annual premium times the policy years, before the GSV rate
            // is applied.
            xAnnualisedPremiumforSV=xAnnualisedPremiumforSV*PoltermCtr;
            // sv of premiums; sv of bonus
            double premiumSVRate = Bonusrate2013.GSVofPrms815(PoltermCtr,Term);
            // GSV is the premium share plus the bonus share, each rounded: 5 years of 12000 at
            // rate 50 give 30000, and bonus 20000 at rate 30 gives 6000, so xSV is 36000.
            double premiumSV = Math.round(xAnnualisedPremiumforSV*premiumSVRate/100);
            double bonusSVRate = Bonusrate2013.GSVofBonus815(PoltermCtr,Term);
            double bonusSV=Math.round(xBonusAmount*bonusSVRate/100);
            xSV=premiumSV+bonusSV;

            // Special value on the earned part of SA plus the full accrued bonus, times the SV
            // factor. Unlike GSF_ENDOW814, the year count is PoltermCtr itself, not completed
            // years, and in the final year the factor is forced to 100.
            double paidUpValue =(PoltermCtr*xSA)/Term+xBonusAmount;
            double svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr,Term);
            double appliedFactor,specialSV;
            appliedFactor=svfactor;
            if (PoltermCtr==Term) appliedFactor=100.00;
            specialSV=paidUpValue*appliedFactor/100;

            double earnedSA= (PoltermCtr*xSA)/Term;
            // discount factor 1/1.08 per remaining year
            double discountFactor= Math.pow(0.925925925925926,(Term-PoltermCtr));
            // Adds the earned SA, discounted and weighted by the rate for age Age + Term. Term 20,
            // year 18 and SA 100000 give earned 90000 and a discount of 0.9259² ≈ 0.8573, so about
            // 77160 before the rate.
            double discountedSA =  discountFactor*earnedSA;
            // termEndRate depends only on Age and Term, so it is the same in every year of the
            // policy.
            double termEndRate =  Bonusrate2013.sv2atable(6,Age+Term);
            specialSV = specialSV +discountedSA*termEndRate/100;
            double xHigherSV;
            // The loan is based on the larger of GSV and special value, but iS below stores only
            // the GSV held in xSV.
            if (xSV>specialSV)xHigherSV=xSV;else xHigherSV=specialSV;
            // Loan share by Term: 90% below 25 years. Because 24 is caught by the first test, the
            // 80% branch covers only 25 to 27; 28 to 31 get 70%, and 32 and above 60%. Unlike
            // GSF_ENDOW814, the loan is rounded to the unit, not down to 250.
            if (Term< 25)
                xLoan= Math.round(0.9 * xHigherSV);
            else if (Term>23 &&Term<28)
                xLoan= Math.round(0.8 * xHigherSV);
            else if (Term>27 && Term<32)
                xLoan= Math.round(0.7 * xHigherSV);
            else
                xLoan= Math.round(0.6 * xHigherSV);


            // Years 1 to 3 report no SV and no loan.
            if (PoltermCtr < 4) {
                xLoan = 0;xSV=0;
            }



            // Death cover is 1.25 × SA plus bonus and FAB: SA 100000, bonus 20000 and FAB 0 give
            // 145000.
            xNaturalRiskCover= 1.25 * xSA+xBonusAmount+xFABamount;
            xAccidentRiskCover=xaccsa+xNaturalRiskCover;
            double taxSlabSaved=TAX;
            // The TAX share is 0 for mode S, for Term under 10, or when SA is less than ten times
            // the annual premium. The ratio uses the annual premium from the mode branch, before
            // DAB and loading: SA 100000 with 12000 gives 8.33, so no TAX share, and with 8000 it
            // gives 12.5, so TAX applies.
            if (XMode.substring(0,1).equals("S")) taxSlabSaved=0;
            else if (Term< 10)
                taxSlabSaved=0;
            else if (xSA/xAnnualisedPremium<10)
                taxSlabSaved=0;

            if (DABYesNo.equals("No"))xDAB=0;
            xBasePremium=xBasePremium+xDAB;
            xAnnualisedPremium = xBasePremium+xDAB;

            // Loading as in GSF_ENDOW814: 1.0309 on the base in year 1 and 1.01545 in later years,
            // rounded per instalment and then times xBaseMultiplier.
            if (PoltermCtr > 1) {
                if (xAnnualisedPremium > 0)
                    xAnnualisedPremium =Math.round(1.01545 * xBasePremium)*xBaseMultiplier;
            } else if (xAnnualisedPremium > 0) {
                xAnnualisedPremium = Math.round(1.0309 * xBasePremium)*xBaseMultiplier;
            }

            // Upper Cap of 100,000
            double premiumForTax;
            if (xAnnualisedPremium <= 100000) premiumForTax = xAnnualisedPremium; else premiumForTax = 100000;
            ZZtaxSaved= Math.round((premiumForTax * taxSlabSaved) / 100);





            ZZAnnualisedPremiumPT= xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round((int)xSV);
            iL[iC]=Math.round((int)xLoan);
            iM[iC]=Math.round(0);
            iC = iC + 1;
        }
        // maturity
        if (SO > 1) {
            double payoutFactor, coverFactor, payout, cover;
            // xSBMat is recomputed inside the loop from the same values, so every instalment uses
            // SA plus the last year's bonus and FAB.
            xSBMat = xSA + xBonusAmount + xFABamount;
            for (int i = 1; i <= SO; i++){
                double[] ReturnSt = Bonusrate2013.SettlementOption(SO, i);
                payoutFactor = ReturnSt[0];
                coverFactor = ReturnSt[1];
                xAge=String.valueOf(Integer.parseInt(xAge) + 1);
                xYear = xYear + 1;
                xSBMat = xSA + xBonusAmount + xFABamount;
                payout = Math.round(payoutFactor * xSBMat / 1000);
                cover = Math.round(xSBMat * coverFactor / 1000);


                // During settlement, cover adds SA on top of the remaining settlement cover, and
                // SV comes from a rate by attained age. A rate of 60 on SA 100000 gives 60000, and
                // the 90% loan of 54000 is already a multiple of 250.
                double ageSVRate = Bonusrate2013.FindSVFactor149(Integer.parseInt(xAge)).doubleValue();
                double svByAge = Math.round(ageSVRate * xSA / 100);
                double loanByAge = svByAge * 0.9;
                loanByAge = loanByAge - loanByAge % 250;
                // Accident cover adds the last policy year's xaccsa, which is DAB if that year's
                // age was 70 or below and 0 otherwise; past age 70 it is SA alone.
                double accidentCover = (xSA + xaccsa);
                if (Integer.parseInt(xAge) > 70) accidentCover = xSA;

                iY[iC]=xYear;
                iA[iC]=Integer.parseInt(xAge);
                iN[iC]=Math.round((int)cover+(int)xSA);
                iAc[iC]=Math.round((int)cover+(int)accidentCover);
                iPr[iC]=Math.round(0);
                iT[iC]=Math.round(0);
                iNPr[iC]=Math.round(0);
                iS[iC]=Math.round((int)svByAge);
                iL[iC]=Math.round((int)loanByAge);
                iM[iC]=Math.round((int)payout);
                iC += 1;
            }
            // After the settlement rows, one row per year until the age reaches 99: cover SA, SV
            // and loan by age, no premium or payout. If the age is already 99 or more, no row is
            // written here.
            while (Integer.parseInt(xAge) < 99){
                xAge = String.valueOf(Integer.parseInt(xAge) + 1);
                xYear += 1;
                double svByAge = Math.round(Bonusrate2013.FindSVFactor149(Integer.parseInt(xAge)).doubleValue() * xSA / 100);
                double loanByAge = svByAge * 0.9;
                loanByAge = loanByAge - loanByAge % 250;
                double accidentCover = (xSA + xaccsa);
                if (Integer.parseInt(xAge) > 70) accidentCover = xSA;

                iY[iC]=xYear;
                iA[iC]=Integer.parseInt(xAge);
                iN[iC]=Math.round((int)xSA);
                iAc[iC]=Math.round((int)accidentCover);
                iPr[iC]=Math.round(0);
                iT[iC]=Math.round(0);
                iNPr[iC]=Math.round(0);
                iS[iC]=Math.round((int)svByAge);
                iL[iC]=Math.round((int)loanByAge);
                iM[iC]=Math.round(0);
                iC += 1;

            }
        }else {
            // Lump path: one maturity row that pays SA plus bonus and FAB, and also shows cover SA
            // with the SV and loan by age from sv2atable(6, age).
            xAge = String.valueOf(Integer.parseInt(xAge) + 1);
            xYear = xYear + 1;
            double maturitySVRate = Bonusrate2013.sv2atable(6,Integer.parseInt(xAge));
            double svByAge= Math.round(maturitySVRate*xSA/100);
            double maturityLoan= svByAge*0.9;
            maturityLoan= maturityLoan-maturityLoan%250;
            double maturity = xSA+xBonusAmount+ xFABamount;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xSA);
            iAc[iC]=Math.round((int)xSA);
            iPr[iC]=Math.round(0);
            iT[iC]=Math.round(0);
            iNPr[iC]=Math.round(0);
            iS[iC]=Math.round((int)svByAge);
            iL[iC]=Math.round((int)maturityLoan);
            iM[iC]=Math.round((int)maturity);
            iC += 1;

            // Post-maturity rows until age 99, as in the settlement path, but the SV rate comes
            // from sv2atable(6, age) rather than FindSVFactor149.
            while (Integer.parseInt(xAge) < 99){
                xAge = String.valueOf(Integer.parseInt(xAge) + 1);
                xYear += 1;
                double ageSVRate = Bonusrate2013.sv2atable(6,Integer.parseInt(xAge));
                svByAge= Math.round(ageSVRate*xSA/100);
                double loanByAge= svByAge*0.9;
                loanByAge= loanByAge-loanByAge%250;
                // accidentCover is SA at every age on this path, since no DAB is added after a
                // lump maturity.
                double accidentCover = xSA + 0.0;
                if (Integer.parseInt(xAge) > 70) accidentCover = xSA;

                iY[iC]=xYear;
                iA[iC]=Integer.parseInt(xAge);
                iN[iC]=Math.round((int)xSA);
                iAc[iC]=Math.round((int)accidentCover);
                iPr[iC]=Math.round(0);
                iT[iC]=Math.round(0);
                iNPr[iC]=Math.round(0);
                iS[iC]=Math.round((int)svByAge);
                iL[iC]=Math.round((int)loanByAge);
                iM[iC]=Math.round(0);
                iC += 1;
            }
        }
        // Closing row one year after the last one, with cover and payout both SA and no SV or
        // loan. It is written on both paths, so a maturity at age 98 ends with rows at 99 and 100.
        xAge = String.valueOf(Integer.parseInt(xAge) + 1);
        xYear = xYear + 1;
        iY[iC]=xYear;
        iA[iC]=Integer.parseInt(xAge);
        iN[iC]=Math.round((int)xSA);
        iAc[iC]=Math.round((int)xSA);
        iPr[iC]=Math.round(0);
        iT[iC]=Math.round(0);
        iNPr[iC]=Math.round(0);
        iS[iC]=Math.round(0);
        iL[iC]=Math.round(0);
        iM[iC]=Math.round((int)xSA);

        iC += 1;
    }

    /**
     * Single-premium plan: a premium only in year 1, a loyalty addition of 130 per thousand of SA
     * in cover from year 6, and survival payouts of 15% of SA in years 4, 7, 10 and 13. No TAX
     * share is taken.
     */
    public static void GSF_SGL816(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // single premium

        int PoltermCtr;
        int xYear;
        double xaccsa;
        String xAge;
        double xSA;
        double FABrate;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double xAnnualisedPremium;
        double xLoan;
        double xSinglePremium;
        double xAnnualisedPremiumWithoutST;
        double xLoyalty;
        double xSBMat;

        PoltermCtr = 0;
        xYear = 0;
        xaccsa =0;
        xAge = null;
        xSA =0;
        FABrate =0;
        xAnnualisedPremiumWithoutST=0;
        // xLoyalty is a fixed 130 per thousand of SA, used both for cover from year 6 and for the
        // maturity.
        xLoyalty=130;
        xSinglePremium=Premium;
        while (!(PoltermCtr >= Term)) {
            String IfFABincluded="Y";
            PoltermCtr = PoltermCtr + 1;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear = (Integer.parseInt(DOC.substring(6, 10)) + PoltermCtr - 1);
            xSA = SA;
            double xbonusRate = Bonusrate2013.Bonus(Term, Plan);
            double xBonusAmount = Math.round(xbonusRate * xSA * PoltermCtr / 1000);
            if (PoltermCtr >= 15) FABrate = Bonusrate2013.Fab((int) xSA, PoltermCtr);
            if (IfFABincluded.equals("N")) FABrate = 0;
            double xFABamount = Math.round(xSA * FABrate / 1000);

            // xaccsa stays 0 in this plan, so no DAB is added to the accident cover.
            double riderPerInstalment = xaccsa / 1000.00 / 1;
            xaccsa= 0;

            // xAnnualisedPremiumWithoutST keeps the unloaded single premium, which is the base for
            // the SV table and the maturity.
            xAnnualisedPremiumWithoutST = xSinglePremium;
            // The premium is charged only in year 1, loaded by 1.0309: 50000 gives 51545.
            if (PoltermCtr > 1) {
                xAnnualisedPremium = 0;
            } else xAnnualisedPremium = Math.round(xSinglePremium * 1.0309);

            if (DABYesNo.equals("No")) {}// no DAB rider on single premium

            // Floor surrender value: 70% of the single premium in year 1 and 90% after that.
            double floorSV;
            if (!(PoltermCtr == 1))
                floorSV = Math.round(90 * xSinglePremium / 100);
            else
                floorSV = Math.round(70 * xSinglePremium / 100);


            double rate = Bonusrate2013.SV816(PoltermCtr);
            // The table SV is a percentage of the unloaded premium. The reported SV is the larger
            // of it and the floor, so a premium of 50000 shows at least 35000 in year 1 and 45000
            // later.
            double tableSV = Math.round(rate * xAnnualisedPremiumWithoutST / 100);
            double xHigherSV;
            if (tableSV > floorSV) xHigherSV = tableSV; else xHigherSV = floorSV;
            // The loan is 60% of that SV rounded down to a multiple of 250, and 0 in year 1: 45000
            // gives 27000.
            xLoan= Math.round(0.6 * xHigherSV);
            xLoan= xLoan-xLoan%250;
            if(PoltermCtr<2) xLoan=0;

            // From year 6 the cover adds the loyalty: SA 100000 gives 100000 / 1000 × 130 + 100000
            // = 113000, and accident cover equals it.
            if (PoltermCtr >= 6 )xNaturalRiskCover= Math.round(xSA/1000*xLoyalty+xSA);
            else xNaturalRiskCover= xSA;

            xAccidentRiskCover=xNaturalRiskCover;
            // Survival benefit of 15% of SA in years 4, 7, 10 and 13 only, reported in iM for
            // those rows; SA 100000 gives 15000.
            if (PoltermCtr == 4 || PoltermCtr == 7 || PoltermCtr == 10 || PoltermCtr == 13) xSBMat= Math.round(0.15*xSA);
            else xSBMat= 0;

            double ZZtaxSaved = 0;
            double ZZAnnualisedPremiumPT = xAnnualisedPremium - ZZtaxSaved;


            iY[iC] = xYear;
            iA[iC] = Integer.parseInt(xAge);
            iN[iC] = Math.round((int) xNaturalRiskCover);
            iAc[iC] = Math.round((int) xAccidentRiskCover);
            iPr[iC] = Math.round((int) xAnnualisedPremium);
            iT[iC] = Math.round((int) ZZtaxSaved);
            iNPr[iC] = Math.round((int) ZZAnnualisedPremiumPT);
            iS[iC] = Math.round((int) xHigherSV);
            iL[iC] = Math.round((int) xLoan);
            iM[iC] = Math.round((int) xSBMat);
            iC = iC + 1;

        }
        // maturity
        xSBMat= Math.round((xSA/1000*xLoyalty)+xAnnualisedPremiumWithoutST);
        // The maturity row, one year after the last policy year, pays SA / 1000 × 130 plus the
        // unloaded single premium: SA 100000 and premium 50000 give 13000 + 50000 = 63000.
        xAge= String.valueOf(Integer.parseInt(xAge) + 1) ;
        xYear= xYear + 1;

        iY[iC] = xYear;
        iA[iC] = Integer.parseInt(xAge);
        iN[iC] = Math.round(0);
        iAc[iC] = Math.round(0);
        iPr[iC] = Math.round(0);
        iT[iC] = Math.round(0);
        iNPr[iC] = Math.round(0);
        iS[iC] = Math.round(0);
        iL[iC] = Math.round(0);
        iM[iC] = Math.round((int)xSBMat);
        iC +=  1;

    }

    /**
     * Single-premium endowment with bonus: a premium in year 1 only, cover of SA plus bonus and
     * FAB, and a lump or settlement maturity as in GSF_ENDOW814. Up to age 7 the cover is just the
     * single premium.
     */
    public static void GSF_SGL817(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // single premium

        int PoltermCtr;
        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xaccsa;
        String xAge;
        double xSA;
        double FABrate;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double xbonusRate;
        double xSinglePremium;

        PoltermCtr = 0;
        xYear=0;
        xBonusAmount =0;
        xFABamount =0;
        xaccsa =0;
        xAge = null;
        xSA =0;
        FABrate =0;
        xSinglePremium=Premium;
        while (!(PoltermCtr >= Term)) {
            String IfFABincluded="Y";
            PoltermCtr = PoltermCtr + 1;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear=Integer.parseInt(DOC.substring(6, 10)) + PoltermCtr - 1;
            xSA = SA;
            double xsaMultiplier= 1;
            xbonusRate= Bonusrate2013.Bonus(Term,Plan);

            if (BonusChange.equals("Yes")) xbonusRate=Bonus;

            xBonusAmount = Math.round(xbonusRate * xSA* PoltermCtr / 1000);

            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.Fab((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            String XMode= "Single";

            double riderPerInstalment=xaccsa/1000.00/1;
            xaccsa=0;

            double xAnnualisedPremium;
            // Year 1 charges the single premium loaded by 1.0309; later years show 0.
            if (PoltermCtr > 1)      xAnnualisedPremium=0;
            else xAnnualisedPremium = Math.round(1.0309*xSinglePremium);

            double guaranteedSV;
            // The guaranteed value is 70% of the single premium in year 1 and 90% later, plus a
            // share of the accrued bonus at the SVtable817 rate.
            if (PoltermCtr != 1)
                guaranteedSV = Math.round(90*xSinglePremium/100);
            else
                guaranteedSV = Math.round(70*xSinglePremium/100);

            double rate = Bonusrate2013.SVtable817(PoltermCtr,Term);
            double bonusSV= Math.round(rate*xBonusAmount/100);
            guaranteedSV=guaranteedSV+bonusSV;

            double saPlusBonus = xSA + xBonusAmount;

            double svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr-1, Term);
            // The special value is SA plus bonus times the SV factor for completed years.
            double specialSV = Math.round(saPlusBonus * svfactor / 100);

            double xHigherSV;
            // The loan is based on the larger value, at a rate from LoanTable817, rounded down to
            // a multiple of 250.
            if (specialSV > guaranteedSV) xHigherSV=specialSV;else xHigherSV=guaranteedSV;

            double loanRate= Bonusrate2013.LoanTable817(PoltermCtr,Term);
            double xLoan= Math.round(xHigherSV*loanRate/100);
            xLoan= xLoan-xLoan%250;

            // Up to age 7 the cover equals the single premium. xSA and xBonusAmount are
            // overwritten only for this pass and reset at the top of the next one, but if the
            // final year falls at age 7 or below, the maturity uses the single premium with no
            // bonus.
            if (Integer.parseInt(xAge)<=7){
                xSA=xSinglePremium;
                xBonusAmount=0;
                xNaturalRiskCover= xSA;
                xAccidentRiskCover=xNaturalRiskCover;
            }else {
                xNaturalRiskCover= xSA * xsaMultiplier+xBonusAmount+xFABamount;
                xAccidentRiskCover=xNaturalRiskCover;
            }

            if (DABYesNo.equals("No")) {}// no DAB rider on single premium
            if (XMode.substring(0,1).equals("S") || Term < 10 || !(xSA/xAnnualisedPremium < 10)) {}

            // No TAX share on this plan, so the net premium equals the premium.
            double ZZtaxSaved=0;
            double ZZAnnualisedPremiumPT= xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            // iS gets guaranteedSV, the floor plus the bonus share, not xHigherSV.
            iS[iC]=Math.round((int)guaranteedSV);
            iL[iC]=Math.round((int)xLoan);
            iM[iC]=Math.round(0);
            iC = iC + 1;
        }
        // maturity
        double xSBMat;
        // Maturity as in GSF_ENDOW814: with SO above 1 there are SO settlement rows, otherwise one
        // row paying SA plus bonus and FAB.
        if (SO > 1) {
            double payoutFactor, coverFactor, payout, cover;
            for (int i = 1; i <= SO; i++){
                double[] ReturnSt = Bonusrate2013.SettlementOption(SO, i);
                payoutFactor = ReturnSt[0];
                coverFactor = ReturnSt[1];
                xAge= String.valueOf(Integer.parseInt(xAge) + 1);
                xYear= xYear + 1;
                xSBMat = xSA + xBonusAmount + xFABamount;
                payout = Math.round(payoutFactor * xSBMat / 1000);
                cover = Math.round(xSBMat * coverFactor / 1000);

                iY[iC]=xYear;
                iA[iC]=Integer.parseInt(xAge);
                iN[iC]=Math.round((int)cover);
                iAc[iC]=Math.round((int)cover);
                iPr[iC]=Math.round(0);
                iT[iC]=Math.round(0);
                iNPr[iC]=Math.round(0);
                iS[iC]=Math.round(0);
                iL[iC]=Math.round(0);
                iM[iC]=Math.round((int)payout);
                iC += 1;
            }
        }else {
            xAge= String.valueOf(Integer.parseInt(xAge) + 1);
            xYear= xYear + 1;
            xSBMat = xSA + xBonusAmount + xFABamount;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round(0);
            iAc[iC]=Math.round(0);
            iPr[iC]=Math.round(0);
            iT[iC]=Math.round(0);
            iNPr[iC]=Math.round(0);
            iS[iC]=Math.round(0);
            iL[iC]=Math.round(0);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;
        }
    }

    /**
     * Single or regular premium plan with guaranteed additions: 50 per thousand of SA a year for
     * the first five years. Mode "S" takes the single-premium path for premium, SV and TAX; any
     * other mode is charged in every year with the modal loading. iL is 0 in every row.
     */
    public static void GSF_SGL818(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // single premium

        double TermSumAssured;
        int PoltermCtr;
        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xAnnualisedPremium;
        String xAge;
        double xSA;
        double FABrate;
        double xDAB;
        String XMode;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xLoan;
        double xbonusRate;
        double xaccsa;
        double xBasePremium;
        double xModalPremium;
        double xBaseMultiplier;
        double xTRSA;

        TermSumAssured =0;
        PoltermCtr = 0;
        xYear=0;
        xbonusRate =0;
        xFABamount =0;
        xAnnualisedPremium =0;
        xAge = null;
        xSA =0;
        FABrate =0;
        xDAB=0;
        XMode=String.valueOf(0);
        while (!(PoltermCtr >=  Term)) {
            String IfFABincluded="Y";
            PoltermCtr = PoltermCtr + 1;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear=Integer.parseInt(DOC.substring(6, 10)) + PoltermCtr - 1;
            xSA = SA;
            double xsaMultiplier= 1;
            xbonusRate= Bonusrate2013.Bonus(Term,Plan);

            if (BonusChange.equals("Yes")) xbonusRate=Bonus;

            double GA;

            // Additions to date: years 1 to 5 earn 50 per thousand a year, so SA 100000 in year 3
            // gives 15000. From year 6 the figure is the bonus rate times the years plus one
            // 50-per-thousand amount: rate 40 in year 6 gives 24000 + 5000 = 29000.
            if (PoltermCtr <= 5) GA= Math.round(50*xSA/1000*PoltermCtr);
            else GA= Math.round(SA*xbonusRate*PoltermCtr/1000+50*xSA/1000);

            // xBonusAmount carries the additions into the cover.
            xBonusAmount = Math.round(GA);

            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.Fab((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            xTRSA = TermSumAssured;
            XMode= Mode;
            int instalments=0;
            if (XMode.substring(0,1).equals("Y"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("S"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("H"))
                instalments= 2;
            else if (XMode.substring(0,1).equals("Q"))
                instalments= 4;
            else if (XMode.substring(0,1).equals("M"))
                instalments= 12;
            else if (XMode.substring(0,1).equals("E"))
                instalments= 12;

            // modal premiums

            xaccsa=DAB;
            // Unlike the endowment plans, xaccsa is DAB at every age, so accident cover includes
            // DAB past 70 too.
            double xAnnualisedPremiumforSV = 0.0000;
            xBasePremium= Premium;
            xBaseMultiplier=0;
            xModalPremium= Premium;
            // Single mode skips the modal branches, so xBaseMultiplier and xDAB stay 0; its
            // premium is handled further down.
            if (!XMode.substring(0,1).equals("S")){
                // Past age 70 on a regular mode, the modal premium is reduced by instalments, the
                // number of instalments per year.
                if (Integer.parseInt(xAge)>70){
                    // The over-70 test sits inside the regular-mode branch and comes before the
                    // mode tests, so from age 71 xDAB keeps its value from the last year at or
                    // below 70.
                    xModalPremium = xModalPremium-instalments;
                    xAnnualisedPremium= Math.round(instalments * xModalPremium);
                    xAnnualisedPremiumforSV=Premium*instalments; xBaseMultiplier=instalments;
                } else if (XMode.substring(0,1).equals("Y")){
                    xAnnualisedPremium = xModalPremium;
                    xDAB= Math.round(0.001*DAB);
                    xDAB=xDAB*1;
                    xAnnualisedPremiumforSV= Premium;
                    xBaseMultiplier=1;
                } else if (XMode.substring(0,1).equals("H")){
                    xAnnualisedPremium = xModalPremium*2;
                    xDAB= Math.round(0.001*DAB/2);
                    xDAB=xDAB*2;
                    xAnnualisedPremiumforSV=Premium*2;
                    xBaseMultiplier=2;
                } else if (XMode.substring(0,1).equals("Q")){
                    xAnnualisedPremium= xModalPremium*4;
                    xDAB= Math.round(0.001*DAB/4);
                    xDAB=xDAB*4;
                    xAnnualisedPremiumforSV= Premium*4;
                    xBaseMultiplier=4;
                } else if (XMode.substring(0,1).equals("M")){
                    xAnnualisedPremium= xModalPremium*12;
                    xDAB= Math.round(0.001*DAB/12);
                    xDAB=xDAB*12;
                    xAnnualisedPremiumforSV=Premium*12;
                    xBaseMultiplier=12;
                } else if (XMode.substring(0,1).equals("E")){
                    xAnnualisedPremium= xModalPremium*12;
                    xDAB= Math.round(0.001*DAB/12);
                    xDAB=xDAB*12;
                    xAnnualisedPremiumforSV=Premium*12;
                    xBaseMultiplier=12;
                }
            }else {
                xModalPremium= xModalPremium * 1;
                xAnnualisedPremiumforSV= Premium * 1;
                // Single mode: the annual premium is the premium as given, and it is also the SV
                // base.
                xAnnualisedPremium= xModalPremium;
            }

            double guaranteedSV;
            double specialSV;
            // Regular modes: a special value on the paid-up share of SA plus bonus for completed
            // years, and a GSV on premiums plus additions.
            if (!XMode.substring(0,1).equals("S")){
                // sv of premiums; sv of bonus
                specialSV = ((double)PoltermCtr - 1) / Term * xSA;
                specialSV= (specialSV+(xbonusRate * xSA * (PoltermCtr - 1))/1000);

                double svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr - 1, Term);
                specialSV = Math.round(specialSV * svfactor / 100);
                // The special value is 0 in years 1 and 2.
                if (PoltermCtr < 3) specialSV = 0;

                double svfornet1 = Bonusrate2013.GetSVofPremiums818(PoltermCtr,Term);
                double svfornet2= Bonusrate2013.GetSVofBonus818(PoltermCtr,Term);
                // GSV example: year 5, annual 10000 and rate 50 give 25000, plus additions of
                // 25000 at rate 20 giving 5000, so 30000.
                guaranteedSV= Math.round(PoltermCtr*xAnnualisedPremiumforSV*svfornet1/100+xBonusAmount*svfornet2/100);
                // The GSV is 0 before year 3 when Term is under 10, and before year 4 otherwise.
                if (Term < 10) {if (PoltermCtr<3) guaranteedSV=0;}else{ if (PoltermCtr < 4)guaranteedSV=0;}

            } else {
                // Single mode: the special value is on the full SA plus bonus for completed years,
                // not on a paid-up share.
                specialSV = xSA + xbonusRate * xSA * (PoltermCtr - 1) / 1000;

                double svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr - 1, Term);
                specialSV = Math.round(specialSV * svfactor / 100);
                if (PoltermCtr < 3) specialSV = 0;

                // Single mode gives 70% of the single premium in every year. The additions of 50
                // per thousand for completed years, times the SV factor, are added to it: SA
                // 100000 in year 4 gives 15000 of additions before the factor.
                if (PoltermCtr >= 4)
                    guaranteedSV = xAnnualisedPremiumforSV * 0.7;
                else
                    guaranteedSV = xAnnualisedPremiumforSV * 0.7;

                double additionsSV = 50.00 * xSA * (PoltermCtr - 1) / 1000;
                svfactor = Bonusrate2013.FindSVFactorEND(PoltermCtr - 1, Term);
                additionsSV = additionsSV * svfactor / 100;
                guaranteedSV = Math.round(guaranteedSV + additionsSV);
            }

            // specialSV becomes the larger value, and it is what iS stores.
            if (guaranteedSV>specialSV)specialSV=guaranteedSV;

            xLoan=0;

            xNaturalRiskCover= xSA * xsaMultiplier+xTRSA+xBonusAmount+xFABamount;
            xAccidentRiskCover=xaccsa+xNaturalRiskCover;
            if (Integer.parseInt(xAge)<18) xAccidentRiskCover=xNaturalRiskCover;

            double taxSlabSaved=TAX;
            if (DABYesNo.equals("No"))xDAB=0;

            // Single mode has no TAX share and a premium only in year 1, loaded by 1.0309. Other
            // modes have no > 0 check and load the base in every year: 1.0309 in year 1 and
            // 1.01545 later, times xBaseMultiplier.
            if (XMode.substring(0,1).equals("S")){
                taxSlabSaved=0;
                if (PoltermCtr > 1)
                    xAnnualisedPremium =0;
                else
                    xAnnualisedPremium = Math.round(1.0309*xAnnualisedPremium);
            }else{
                xBasePremium=xBasePremium+xDAB;
                xAnnualisedPremium = xBasePremium+xDAB;
                if (PoltermCtr > 1)
                    xAnnualisedPremium =Math.round(1.01545 * xBasePremium)*xBaseMultiplier;
                else
                    xAnnualisedPremium = Math.round(1.0309*xBasePremium)*xBaseMultiplier;
            }


            // Upper Cap of 100,000
            double premiumForTax;
            if(xAnnualisedPremium<=100000)premiumForTax=xAnnualisedPremium;else premiumForTax=100000;
            ZZtaxSaved = Math.round((premiumForTax * taxSlabSaved) / 100);


            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round((int)specialSV);
            iL[iC]=Math.round((int)xLoan);
            iM[iC]=Math.round(0);
            iC += 1;
        }
        // maturity
        double payoutFactor,coverFactor,payout,cover,G_A;
        double xSBMat;
        // The maturity rebuilds the additions for the whole term: five years at 50 per thousand
        // plus the bonus rate for the remaining years. SA 100000, rate 40 and Term 15 give 25000 +
        // 40000 = 65000.
        if (SO > 1) {
            for (int i = 1; i <= SO; i++){
                double[] ReturnSt = Bonusrate2013.SettlementOption(SO,i);
                payoutFactor = ReturnSt[0];
                coverFactor = ReturnSt[1];

                // guaranteed additions: 50 per thousand for the first 5 years, bonus rate thereafter
                G_A = Math.round(50 * xSA / 1000 * 5 + xbonusRate * xSA / 1000 * (Term - 5));


                xAge= String.valueOf(Integer.parseInt(xAge) + 1);
                xYear= xYear + 1;
                // The settlement base is SA plus FAB plus the rebuilt additions; the last year's
                // xBonusAmount is not used here.
                xSBMat = xSA+xFABamount+ G_A;
                payout = Math.round(payoutFactor * xSBMat / 1000);
                cover = Math.round(xSBMat * coverFactor / 1000);

                iY[iC]=xYear;
                iA[iC]=Integer.parseInt(xAge);
                iN[iC]=Math.round((int)cover);
                iAc[iC]=Math.round((int)cover);
                iPr[iC]=Math.round(0);
                iT[iC]=Math.round(0);
                iNPr[iC]=Math.round(0);
                iS[iC]=Math.round(0);
                iL[iC]=Math.round(0);
                iM[iC]=Math.round((int)payout);
                iC += 1;
            }
        } else {
            // guaranteed additions: 50 per thousand for the first 5 years, bonus rate thereafter
            G_A = Math.round(50 * xSA / 1000 * 5 + xbonusRate * xSA / 1000 * (Term - 5));
            // Lump path: one row paying SA plus FAB plus the additions just computed, for example
            // 100000 + 65000 = 165000 when FAB is 0.
            xAge= String.valueOf(Integer.parseInt(xAge) + 1);
            xYear= xYear + 1;
            xSBMat = xSA+xFABamount+ G_A;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round(0);
            iAc[iC]=Math.round(0);
            iPr[iC]=Math.round(0);
            iT[iC]=Math.round(0);
            iNPr[iC]=Math.round(0);
            iS[iC]=Math.round(0);
            iL[iC]=Math.round(0);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;

        }

    }

    /**
     * Money-back plan with survival payouts of 20% of SA in years 6, 11 and 16, cover of 1.25 × SA
     * plus bonus and FAB, and premiums for at most 15 years. The maturity pays the remaining 40%
     * of SA with bonus and FAB.
     */
    public static void GSF_MB820(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // Money Back

        double xModalPremium=0;
        double TermSumAssured;
        int PoltermCtr;
        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xAnnualisedPremium;
        String xAge;
        double xSA;
        double FABrate;
        double xDAB;
        double xAnnualisedPremiumforSV;
        String XMode;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xLoan;
        double xbonusRate;
        double xaccsa;
        double xBasePremium;
        double xSBMat;
        double xBaseMultiplier;
        double xTRSA;

        TermSumAssured =0;
        PoltermCtr = 0;
        xYear=0;
        xBonusAmount =0;
        xFABamount =0;
        xaccsa =0;
        xAnnualisedPremium =0;
        xAge = null;
        xSA =0;
        FABrate =0;
        xDAB=0;
        xAnnualisedPremiumforSV=0;

        while (!(PoltermCtr >= Term)){
            String IfFABincluded="Y";
            PoltermCtr = PoltermCtr + 1;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear = Integer.parseInt(DOC.substring(6,10)) + PoltermCtr - 1;
            xSA=SA;
            double xsaMultiplier=1.25;
            xbonusRate= Bonusrate2013.Bonus(Term,Plan);

            if (BonusChange.equals("Yes")) xbonusRate=Bonus;

            xBonusAmount = Math.round(xbonusRate * xSA* PoltermCtr / 1000);

            // FAB comes from FabMoneyBack rather than Fab, again from year 15.
            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.FabMoneyBack((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            xTRSA = TermSumAssured;
            XMode= Mode;
            int instalments=0;
            // xBasePremium and xBaseMultiplier are reset each year, before the mode branches set
            // the multiplier.
            xBasePremium=Premium;
            xBaseMultiplier=0;
            if (XMode.substring(0,1).equals("Y"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("S"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("H"))
                instalments= 2;
            else if (XMode.substring(0,1).equals("Q"))
                instalments= 4;
            else if (XMode.substring(0,1).equals("M"))
                instalments= 12;
            else if (XMode.substring(0,1).equals("E"))
                instalments= 12;

            // As in the endowment plans, xaccsa still holds the previous year's value here.
            double riderPerInstalment=xaccsa/1000.00/instalments;

            // modal premium

            double annualBasePremium=0;
            if (Integer.parseInt(xAge)<=70)xaccsa=DAB;else xaccsa=0;

            if (PoltermCtr>Term){
                xModalPremium=0;xAnnualisedPremium =0;
                if (XMode.substring(0,1).equals("Y")) annualBasePremium=Premium;
                else if (XMode.substring(0,1).equals("H")) annualBasePremium= Premium*2;
                else if (XMode.substring(0,1).equals("Q")) annualBasePremium= Premium*4;
                else if (XMode.substring(0,1).equals("M")) annualBasePremium= Premium*12;
                else if (XMode.substring(0,1).equals("E")) annualBasePremium= Premium*12;

            }else if (Integer.parseInt(xAge)>70){
                xModalPremium =xModalPremium-riderPerInstalment;
                xAnnualisedPremium= Math.round(instalments * xModalPremium);
                xAnnualisedPremiumforSV=Premium*instalments; annualBasePremium=Premium*instalments; xDAB=0; xBaseMultiplier=instalments;
            } else if (XMode.substring(0,1).equals("Y")){
                xModalPremium = Premium;
                xAnnualisedPremium = xModalPremium;
                xAnnualisedPremiumforSV=Premium;
                annualBasePremium=Premium;
                // The DAB charge is 1.2 per thousand: DAB 100000 gives 120 yearly, half-yearly
                // round(60) × 2 = 120, and monthly round(10) × 12 = 120.
                xDAB= Math.round(0.0012*DAB/1);
                xDAB=xDAB*1;
                xBaseMultiplier=1;
            } else if (XMode.substring(0,1).equals("H")){
                xModalPremium = Premium;
                xAnnualisedPremium = xModalPremium*2;
                xAnnualisedPremiumforSV=Premium*2;
                annualBasePremium=Premium*2;
                xDAB= Math.round(0.0012*DAB/2);
                xDAB=xDAB*2;
                xBaseMultiplier=2;
            } else if (XMode.substring(0,1).equals("Q")){
                xModalPremium =Premium;
                xAnnualisedPremium= xModalPremium*4;
                xAnnualisedPremiumforSV=Premium*4;
                annualBasePremium=Premium*4;
                xDAB= Math.round(0.0012*DAB/4);
                xDAB=xDAB*4;
                xBaseMultiplier=4;
            } else if (XMode.substring(0,1).equals("M")){
                xModalPremium = Premium;
                xAnnualisedPremium= xModalPremium*12;
                xAnnualisedPremiumforSV=Premium*12;
                annualBasePremium=Premium*12;
                xDAB= Math.round(0.0012*DAB/12);
                xDAB=xDAB*12;
                xBaseMultiplier=12;
            } else if (XMode.substring(0,1).equals("E")){
                xModalPremium = Premium;
                xAnnualisedPremium= xModalPremium*12;
                xAnnualisedPremiumforSV=Premium*12;
                annualBasePremium=Premium*12;
                xDAB= Math.round(0.0012*DAB/12);
                xDAB=xDAB*12;
                xBaseMultiplier=12;
            }


            double premiumSVRate = Bonusrate2013.GSVofPrmsPlan820(PoltermCtr);
            double bonusSVRate = Bonusrate2013.GSVofBonusesPlan820(PoltermCtr);
            // Premiums count toward the GSV for at most 15 years: up to year 15 the annual premium
            // times the years, and after that 15 times the annual premium.
            if (PoltermCtr <=15){
                xAnnualisedPremiumforSV=xAnnualisedPremiumforSV*PoltermCtr;
            }else {
                xAnnualisedPremiumforSV=annualBasePremium*15;
            }

            // The GSV is the premium share plus the bonus share; the survival payouts already made
            // are taken off below.
            double guaranteedSV = Math.round(xAnnualisedPremiumforSV*premiumSVRate/100+xBonusAmount*bonusSVRate/100);


            int completedYears = PoltermCtr - 1;
            // Bonus for completed years, used in the paid-up value; the cover uses xBonusAmount,
            // which includes the current year.
            double bonusToDate = Math.round(xbonusRate * xSA * completedYears / 1000);


            double paidUpValue;
            double unpaidSA=0;
            // After each survival payout the GSV drops by the amount paid so far, and the paid-up
            // basis is the SA not yet paid: 20% is taken in years 6 to 10, 40% in 11 to 15, and
            // 60% from 16.
            if(PoltermCtr<6) unpaidSA=xSA;
            else if (PoltermCtr>5&&PoltermCtr<11){unpaidSA=xSA*0.8;guaranteedSV=guaranteedSV-0.2*xSA;}
            else if (PoltermCtr>10&&PoltermCtr<16){unpaidSA=xSA*0.6;guaranteedSV=guaranteedSV-0.4*xSA;}
            else if (PoltermCtr>15){unpaidSA=xSA*0.4;guaranteedSV=guaranteedSV-0.6*xSA;}
            // The paid-up share grows over 15 years: SA 100000 in year 8 leaves 80000 unpaid, and
            // 7 × 80000 / 15 ≈ 37333, plus the bonus to date. From year 15 it is the full unpaid
            // SA.
            if (PoltermCtr<15) {paidUpValue=(PoltermCtr-1)*unpaidSA/15;}else paidUpValue=unpaidSA;
            paidUpValue=paidUpValue+bonusToDate;
            double svfactor=Bonusrate2013.FindSVFactorEND(PoltermCtr-1,Term);
            double xSV= Math.round(paidUpValue*svfactor/100);

            double xHigherSV;
            // The reported SV is the larger of the two values. It and the loan, 90% rounded down
            // to a multiple of 250, are 0 in years 1 to 3.
            if(xSV>guaranteedSV)xHigherSV=xSV;else xHigherSV=guaranteedSV;

            xLoan= xHigherSV * 0.9;
            xLoan=xLoan-xLoan%250;
            if(PoltermCtr<4) {xHigherSV=0;xLoan=0;}

            // Survival payout of 20% of SA in years 6, 11 and 16, reported in iM.
            if (PoltermCtr==6 || PoltermCtr==11 || PoltermCtr==16)xSBMat=xSA*0.2;
            else xSBMat=0;


            xNaturalRiskCover= xSA * xsaMultiplier+xTRSA+xBonusAmount+xFABamount;
            xAccidentRiskCover=xaccsa+xNaturalRiskCover;

            double taxSlabSaved=TAX;
            // The TAX share is 0 for mode S, for Term under 10, or when SA is below ten times the
            // annual premium, as in GSF_ENDOW815.
            if (XMode.substring(0,1).equals("S")) taxSlabSaved=0;
            else if (Term< 10)
                taxSlabSaved=0;
            else if (xSA/xAnnualisedPremium<10)
                taxSlabSaved=0;

            if (DABYesNo.equals("No"))xDAB=0;
            xBasePremium=xBasePremium+xDAB;
            xAnnualisedPremium = xBasePremium+xDAB;


            if (PoltermCtr > 1) {
                if (xAnnualisedPremium > 0)
                    xAnnualisedPremium =Math.round(1.01545 * xBasePremium)*xBaseMultiplier;
            } else if (xAnnualisedPremium > 0)
                xAnnualisedPremium = Math.round(1.0309 * xBasePremium)*xBaseMultiplier;
            // No premium after year 15, even when Term is longer.
            if (PoltermCtr>15)xAnnualisedPremium=0;


            // Upper Cap of 100,000

            double premiumForTax;
            if (xAnnualisedPremium <= 100000) premiumForTax = xAnnualisedPremium; else premiumForTax = 100000;
            ZZtaxSaved = Math.round((premiumForTax * taxSlabSaved) / 100);




            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round((int)xHigherSV);
            iL[iC]=Math.round((int)xLoan);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;

        }
        // maturity
        xAge= String.valueOf(Integer.parseInt(xAge) + 1);
        xYear= xYear + 1;
        // Maturity pays SA plus bonus and FAB less the 60% already paid out: SA 100000, bonus
        // 50000 and FAB 0 give 90000.
        xSBMat= xSA+xBonusAmount+xFABamount-0.6*xSA;
        iY[iC]=xYear;
        iA[iC]=Integer.parseInt(xAge);
        iN[iC]=Math.round(0);
        iAc[iC]=Math.round(0);
        iPr[iC]=Math.round(0);
        iT[iC]=Math.round(0);
        iNPr[iC]=Math.round(0);
        iS[iC]=Math.round(0);
        iL[iC]=Math.round(0);
        iM[iC]=Math.round((int)xSBMat);
        iC += 1;

    }

    /**
     * Money-back plan with four survival payouts of 15% of SA in years 6, 11, 16 and 21, premiums
     * for at most 20 years, and a maturity of the remaining 40% of SA with bonus and FAB. Unlike
     * GSF_MB820, its TAX share has no Term or ratio test.
     */
    public static void GSF_MB821(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // Money Back

        double xModalPremium=0;
        double TermSumAssured;
        int PoltermCtr;
        int xYear;
        double xBonusAmount;
        double xFABamount;
        double xaccsa;
        String xAge;
        double xSA;
        double FABrate;
        double xDAB;
        String XMode;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xLoan;
        double xbonusRate;
        double xBasePremium;
        double xSBMat;
        double xBaseMultiplier;
        double xTRSA;

        TermSumAssured =0;
        PoltermCtr = 0;
        xYear=0;
        xBonusAmount =0;
        xFABamount =0;
        xaccsa =0;
        xAge = null;
        xSA =0;
        FABrate =0;
        xDAB=0;

        while (!(PoltermCtr >=Term)){
            String IfFABincluded="Y";
            PoltermCtr= PoltermCtr+ 1;
            xAge=String.valueOf(Age + PoltermCtr - 1);
            xYear=Integer.parseInt(DOC.substring(6,10)) + PoltermCtr - 1;
            xSA=SA;
            double xsaMultiplier=1.25;
            xbonusRate = Bonusrate2013.Bonus(Term,Plan);
            xBasePremium=Premium;
            xBaseMultiplier=0;

            if (BonusChange.equals("Yes"))xbonusRate=Bonus;

            xBonusAmount = Math.round(xbonusRate * xSA* PoltermCtr / 1000);

            if (PoltermCtr >= 15)
                FABrate = Bonusrate2013.FabMoneyBack((int) xSA,PoltermCtr);
            if (IfFABincluded.equals("N"))
                FABrate= 0;
            xFABamount= Math.round(xSA * FABrate / 1000);

            xTRSA = TermSumAssured;
            XMode= Mode;
            int instalments=0;
            if (XMode.substring(0,1).equals("Y"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("S"))
                instalments= 1;
            else if (XMode.substring(0,1).equals("H"))
                instalments= 2;
            else if (XMode.substring(0,1).equals("Q"))
                instalments= 4;
            else if (XMode.substring(0,1).equals("M"))
                instalments= 12;
            else if (XMode.substring(0,1).equals("E"))
                instalments= 12;

            double riderPerInstalment=xaccsa/1000.00/instalments;

            // modal premium

            double annualBasePremium=0;
            if (Integer.parseInt(xAge)<=70)xaccsa=DAB;else xaccsa=0;

            if (PoltermCtr>Term){
                xModalPremium=0;
                if (XMode.substring(0,1).equals("Y")) annualBasePremium=Premium;
                else if (XMode.substring(0,1).equals("H")) annualBasePremium= Premium*2;
                else if (XMode.substring(0,1).equals("Q")) annualBasePremium= Premium*4;
                else if (XMode.substring(0,1).equals("M")) annualBasePremium= Premium*12;
                else if (XMode.substring(0,1).equals("E")) annualBasePremium= Premium*12;

            }else if (Integer.parseInt(xAge)>70){
                xModalPremium =xModalPremium-riderPerInstalment;
                double xAnnualisedPremium= Math.round(instalments * xModalPremium);
                annualBasePremium=Premium*instalments; xDAB=0; xBaseMultiplier=instalments;
            } else if (XMode.substring(0,1).equals("Y")){
                xModalPremium = Premium;
                annualBasePremium=Premium;
                // The DAB charge is 1.15 per thousand: DAB 100000 gives 115 yearly, and quarterly
                // round(28.75) = 29 × 4 = 116.
                xDAB= Math.round(0.00115*DAB);
                xDAB=xDAB*1;
                xBaseMultiplier=1;
            } else if (XMode.substring(0,1).equals("H")){
                xModalPremium = Premium;
                double xAnnualisedPremium = xModalPremium*2;
                annualBasePremium=Premium*2;
                xDAB= Math.round(0.00115*DAB/2);
                xDAB=xDAB*2;
                xBaseMultiplier=2;
            } else if (XMode.substring(0,1).equals("Q")){
                xModalPremium =Premium;
                double xAnnualisedPremium= xModalPremium*4;
                annualBasePremium=Premium*4;
                xDAB= Math.round(0.00115*DAB/4);
                xDAB=xDAB*4;
                xBaseMultiplier=4;
            } else if (XMode.substring(0,1).equals("M")){
                xModalPremium = Premium;
                double xAnnualisedPremium= xModalPremium*12;
                annualBasePremium=Premium*12;
                xDAB= Math.round(0.00115*DAB/12);
                xDAB=xDAB*12;
                xBaseMultiplier=12;
            } else if (XMode.substring(0,1).equals("E")){
                xModalPremium = Premium;
                double xAnnualisedPremium= xModalPremium*12;
                annualBasePremium=Premium*12;
                xDAB= Math.round(0.00115*DAB/12);
                xDAB=xDAB*12;
                xBaseMultiplier=12;
            }


            double premiumSVRate = Bonusrate2013.GSVofPRmsPlan821(PoltermCtr);
            double bonusSVRate = Bonusrate2013.GSVofBonusesPlan821(PoltermCtr);
            double xAnnualisedPremiumforSV;
            // Premiums count toward the GSV for at most 20 years, for example 25 years of 10000
            // count as 200000.
            if (PoltermCtr <=20) xAnnualisedPremiumforSV=annualBasePremium*PoltermCtr;else xAnnualisedPremiumforSV=annualBasePremium*20;

            double guaranteedSV = Math.round(xAnnualisedPremiumforSV*premiumSVRate/100+xBonusAmount*bonusSVRate/100);

            int completedYears = PoltermCtr - 1;
            double bonusToDate = Math.round(xbonusRate * xSA * completedYears / 1000);


            double paidUpValue;
            double unpaidSA;
            // Deductions of the survival benefits paid in years 6, 11, 16 and 21: 15% of SA in years
            // 6–10, 30% in 11–15, 45% in 16–20 and 60% from 21. The earned share grows over 20 years.
            if(PoltermCtr<6) unpaidSA=xSA;
            else if (PoltermCtr>5&&PoltermCtr<11){guaranteedSV=guaranteedSV-0.15*xSA;unpaidSA=xSA*0.85;}
            else if (PoltermCtr>=11&&PoltermCtr<16){unpaidSA=xSA*0.7;guaranteedSV=guaranteedSV-0.3*xSA;}
            else if (PoltermCtr>=16&&PoltermCtr<21){unpaidSA=xSA*0.55;guaranteedSV=guaranteedSV-0.45*xSA;}
            else {unpaidSA=xSA*0.4;guaranteedSV=guaranteedSV-0.6*xSA;}
            // The paid-up share of the unpaid SA grows over 20 years: SA 100000 in year 12 leaves
            // 70000 unpaid, and 11 × 70000 / 20 = 38500, plus the bonus to date.
            if (PoltermCtr<20) {paidUpValue=(PoltermCtr-1)*unpaidSA/20;}else paidUpValue=unpaidSA;
            paidUpValue=paidUpValue+bonusToDate;
            double svfactor=Bonusrate2013.FindSVFactorEND(PoltermCtr-1,Term);
            double xSV= Math.round(paidUpValue*svfactor/100);

            double xHigherSV;
            if(xSV>guaranteedSV)xHigherSV=xSV;else xHigherSV=guaranteedSV;

            xLoan= xHigherSV * 0.9;
            xLoan=xLoan-xLoan%250;

            // SV and loan are 0 in years 1 to 3; otherwise the loan is 90% of the larger value,
            // rounded down to a multiple of 250.
            if(PoltermCtr<4) {xHigherSV=0;xLoan=0;}

            // Survival payout of 15% of SA in years 6, 11, 16 and 21, reported in iM.
            if (PoltermCtr==6 || PoltermCtr==11 || PoltermCtr==16 || PoltermCtr==21)xSBMat=xSA*0.15;
            else xSBMat=0;


            xNaturalRiskCover= xSA * xsaMultiplier+xTRSA+xBonusAmount+xFABamount;
            xAccidentRiskCover=xaccsa+xNaturalRiskCover;
            double taxSlabSaved=TAX;
            if (DABYesNo.equals("No"))xDAB=0;
            xBasePremium=xBasePremium+xDAB;
            // The premium comes only from the base plus the DAB charge. It is loaded by 1.0309 in
            // year 1 and 1.01545 later, times xBaseMultiplier, and is 0 after year 20.
            double xAnnualisedPremium = xBasePremium+xDAB;

            if (PoltermCtr > 1) {
                if (xAnnualisedPremium > 0)
                    xAnnualisedPremium =Math.round(1.01545 * xBasePremium)*xBaseMultiplier;
            } else if (xAnnualisedPremium > 0)
                xAnnualisedPremium = Math.round(1.0309 * xBasePremium)*xBaseMultiplier;
            if (PoltermCtr>20)xAnnualisedPremium=0;

            // Upper Cap of 100,000
            double premiumForTax;
            if (xAnnualisedPremium <= 100000) premiumForTax = xAnnualisedPremium; else premiumForTax = 100000;
            // The TAX share of the premium, capped at 100000, applies in every year of this plan.
            ZZtaxSaved = Math.round((premiumForTax * taxSlabSaved) / 100);


            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round((int)xHigherSV);
            iL[iC]=Math.round((int)xLoan);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;
        }
        // maturity
        xAge= String.valueOf(Integer.parseInt(xAge) + 1);
        xYear= xYear + 1;
        // Maturity: SA plus bonus and FAB, less the 60% of SA already paid as survival benefits.
        xSBMat= xSA+xBonusAmount+xFABamount-0.6*xSA;
        iY[iC]=xYear;
        iA[iC]=Integer.parseInt(xAge);
        iN[iC]=Math.round(0);
        iAc[iC]=Math.round(0);
        iPr[iC]=Math.round(0);
        iT[iC]=Math.round(0);
        iNPr[iC]=Math.round(0);
        iS[iC]=Math.round(0);
        iL[iC]=Math.round(0);
        iM[iC]=Math.round((int)xSBMat);
        iC += 1;

    }

    /**
     * Plan with cover of SA only and a premium loaded by 1.1236, charged in every year of Term. It
     * writes no SV, loan or maturity row.
     */
    public static void GSF_ENDOW2223(int Plan,int Age,int Term,int PPT,String DOC,int SO,int SA,double Premium,double DAB,String DABYesNo,double TAX,double Bonus,String BonusChange,String Mode){
        // ENDOWMENT 2223

        int PoltermCtr;
        int xYear;
        String xAge;
        double xSA;
        double xNaturalRiskCover;
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        String XMode;
        double xAnnualisedPremium;
        double xModalPremium;


        PoltermCtr = 0;
        xAnnualisedPremium =0;
        while (!(PoltermCtr >= Term)) {
            PoltermCtr = PoltermCtr + 1;
            XMode= Mode;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear=  (Integer.parseInt(DOC.substring(6, 10)) + PoltermCtr - 1);
            xSA = SA;

            if (!XMode.substring(0,1).equals("Y") && !XMode.substring(0,1).equals("S") && XMode.substring(0,1).equals("H")) {}
            if (XMode.substring(0,1).equals("Y")){
                xModalPremium = Premium;
                // Yearly: 10000 gives 11236. Half-yearly loads each instalment before doubling:
                // 5000 gives 5618 × 2 = 11236. Other modes set no premium, so xAnnualisedPremium
                // keeps its earlier value, which starts at 0.
                xAnnualisedPremium= Math.round(1.1236*xModalPremium);
            } else if (XMode.substring(0,1).equals("H")){
                xModalPremium = Premium;
                xAnnualisedPremium= Math.round(1.1236*xModalPremium)*2L;
            }

            xNaturalRiskCover= xSA;
            xAccidentRiskCover=xNaturalRiskCover;
            double taxSlabSaved=TAX;

            // The TAX share is 0 for mode S, for Term under 10, or when SA is under ten times the
            // annual premium. With a premium of 0 the ratio is Infinity, and the share still comes
            // out 0.
            if (XMode.substring(0,1).equals("S")) taxSlabSaved=0;
            else if (Term< 10) taxSlabSaved=0;
            else if (xSA/xAnnualisedPremium<10)taxSlabSaved=0;

            // Upper Cap of 100,000
            double premiumForTax;
            if (xAnnualisedPremium <= 100000) premiumForTax = xAnnualisedPremium; else premiumForTax = 100000;
            ZZtaxSaved = Math.round((premiumForTax * taxSlabSaved) / 100);

            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round(0);
            iL[iC]=Math.round(0);
            iM[iC]=Math.round(0);
            iC += 1;
        }
    }

    /**
     * Pension plan: a single purchase in the first row, then pension payments in every later row
     * up to age 100. JeevanAksaya.PensionFlow(Age, PenNo, Maturty) supplies the amounts used for
     * modes Y, H, Q and M, in that order in ReturnSt.
     */
    public static void GSF_ENDOW189(int Age,int PenNo,int Maturty,String DOC,double TAX,String Mode) {
        double xAccidentRiskCover;
        double ZZtaxSaved;
        double ZZAnnualisedPremiumPT;
        double xSBMat;
        String XMode;
        double HP;
        int Term;
        int xYear;
        double YP;
        double MP;
        String xAge;
        double QP;
        double xNaturalRiskCover;
        int PoltermCtr;
        double[] ReturnSt;
        double xAnnualisedPremium;

        PoltermCtr=0;
        xSBMat=0;
        // Rows run from age Age to 100: Term is 100 - Age and the loop runs while PoltermCtr ≤
        // Term, so it writes Term + 1 rows; Age 60 gives 41 rows.
        Term=100-Age;
        ReturnSt = JeevanAksaya.PensionFlow(Age, PenNo, Maturty);
        double Ypen = ReturnSt[0];
        double Hpen = ReturnSt[1];
        double Qpen = ReturnSt[2];
        double Mpen = ReturnSt[3];
        YP=Ypen;
        HP=Hpen;
        QP=Qpen;
        MP=Mpen;

        while (PoltermCtr <= Term) {
            PoltermCtr = PoltermCtr + 1;
            XMode= Mode;
            xAge = String.valueOf(Age + PoltermCtr - 1);
            xYear = Integer.parseInt(DOC.substring(6, 10)) + PoltermCtr - 1;


            // pension option 7 grows by 3% every year
            if (PenNo==7){
                // Option 7 raises every amount by 3% and rounds it before the row is built, in
                // each year including year 1. A yearly 10000 becomes 10300 in year 1 and 10609 in
                // year 2, so the first paid year already shows two rises. The grown values are
                // written back into ReturnSt for the mode branch to read.
                YP=Math.round(YP+YP*0.03);
                ReturnSt[0]=YP;
                HP=Math.round(HP+HP*0.03);
                ReturnSt[1]=HP;
                QP=Math.round(QP+QP*0.03);
                ReturnSt[2]=QP;
                MP=Math.round(MP+MP*0.03);
                ReturnSt[3]=MP;
            }

            // The annual payout follows the mode: the Y amount, or the H, Q and M amounts times 2,
            // 4 and 12. For mode S none of these runs and the payout stays 0.
            if (XMode.substring(0,1).equals("Y")){
                xSBMat = Math.round(ReturnSt[0]);
            } else if (XMode.substring(0,1).equals("H")){
                xSBMat= Math.round(ReturnSt[1]*2);
            } else if (XMode.substring(0,1).equals("Q")){
                xSBMat= Math.round(ReturnSt[2]*4);
            } else if (XMode.substring(0,1).equals("M")){
                xSBMat= Math.round(ReturnSt[3]*12);
            }

            // No death or accident cover is shown for this plan.
            xNaturalRiskCover= 0;
            xAccidentRiskCover=xNaturalRiskCover;
            double taxSlabSaved=TAX;
            // Mode S gives no TAX share; otherwise TAX applies to the year-1 premium capped at
            // 100000.
            if (XMode.substring(0,1).equals("S"))taxSlabSaved=0;
            // Year 1 charges the purchase price Maturty loaded by 1.0309, so 1000000 gives
            // 1030900, and pays no pension; every later year has no premium.
            if (PoltermCtr==1){
                xAnnualisedPremium= Math.round(Maturty*1.0309);
                xSBMat=0;
            } else xAnnualisedPremium=0;

            double premiumForTax;
            if (xAnnualisedPremium <= 100000) premiumForTax = xAnnualisedPremium; else premiumForTax = 100000;
            ZZtaxSaved = Math.round((premiumForTax * taxSlabSaved) / 100);

            ZZAnnualisedPremiumPT = xAnnualisedPremium-ZZtaxSaved;

            iY[iC]=xYear;
            iA[iC]=Integer.parseInt(xAge);
            iN[iC]=Math.round((int)xNaturalRiskCover);
            iAc[iC]=Math.round((int)xAccidentRiskCover);
            iPr[iC]=Math.round((int)xAnnualisedPremium);
            iT[iC]=Math.round((int)ZZtaxSaved);
            iNPr[iC]=Math.round((int)ZZAnnualisedPremiumPT);
            iS[iC]=Math.round(0);
            iL[iC]=Math.round(0);
            iM[iC]=Math.round((int)xSBMat);
            iC += 1;
        }
    }

}
